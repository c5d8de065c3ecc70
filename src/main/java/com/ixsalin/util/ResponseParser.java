/*
 * Reads a server response into ApiResponse. org.json reads the top-level code, msg and verify
 * fields and then the result object. fastjson turns the chosen part of that result into T using
 * the given Type. If result has a lists key, total and lists are read. Otherwise data is taken
 * from a sub-field named after the type, or from the whole result when that field is absent.
 */
package com.ixsalin.util;

import com.alibaba.fastjson.JSON;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.ApiResponse;
import com.tools.util.Logger;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static <T> ApiResponse<T> parseJson(String result) {
        // The Type comes from JsonTypeCapture's own declaration, not from the caller's T, because
        // generic arguments are erased at run time.
        return parseJson(result, new JsonTypeCapture().getType());
    }

    public static <T> ApiResponse<T> parseJson(String result, Type typeCapture) {
        ApiResponse<T> response = new ApiResponse<T>();
        try {
            JSONObject json = new JSONObject(result);
            response.setCode(json.optInt(AppConstants.codeKey));
            response.setMsg(json.optString(AppConstants.msgKey));
            response.setVerify(json.optString(AppConstants.verifyKey));

            // code, msg and verify are set before this step, so a missing or non-object result
            // still returns them while data stays unset.
            JSONObject rjson = json.getJSONObject(AppConstants.resultKey);
            // 此处解析data，考虑到需要能够解析成实体，解析成泛型
            if (rjson.has(AppConstants.listsKey)) {
                // json解析成实体
                response.setTotal(rjson.optInt(AppConstants.totalKey));
                String lists = rjson.getString(AppConstants.listsKey);
                // An empty lists value leaves data unset.
                if (lists != null && lists.length() > 0) {
                    response.setData(JSON.<T>parseObject(lists, typeCapture));
                }
            } else {
                // result 是对象：先按类型名取子字段，取不到则整体解析
                String dataStr = rjson.toString();
                if (dataStr != null && dataStr.length() > 0) {
                    String rdataStr = typeCapture.toString();
                    // For a type whose toString is "class com.x.Foo", this gives "foo", the
                    // sub-field tried first.
                    rdataStr = rdataStr.substring(rdataStr.lastIndexOf(".") + 1, rdataStr.length()).toLowerCase();
                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(dataStr);
                    String rdata = data.getString(rdataStr);
                    if(rdata!=null){
                        response.setData(JSON.<T>parseObject(rdata, typeCapture));
                    }else{
                        response.setData(JSON.<T>parseObject(dataStr, typeCapture));
                    }
                    
                }
            }

        } catch (JSONException e) {
            // Only org.json's JSONException is caught here. Parse failures inside fastjson are not
            // caught, so they reach the caller.
            e.printStackTrace();
            Logger.d("jsonparse", e.toString());
        }
        return response;
    }
}
