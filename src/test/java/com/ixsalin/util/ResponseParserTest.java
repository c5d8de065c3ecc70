package com.ixsalin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.AppTestRunner;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.model.OpenCityDetail;
import com.ixsalin.model.UserDetail;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/** The server's replies, as the app posts for them, read by the parser that every screen uses. */
@RunWith(AppTestRunner.class)
public class ResponseParserTest {

    private static String post(String url, String... fields) throws InterruptedException {
        RequestParams params = new RequestParams();
        for (int i = 0; i < fields.length; i += 2)
            params.addBodyParameter(fields[i], fields[i + 1]);
        final String[] reply = new String[1];
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                reply[0] = info.result;
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                reply[0] = msg;
            }
        });
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return reply[0];
    }

    @Test
    public void loginResultIsReadWholeIntoTheUser() throws Exception {
        ApiResponse<UserDetail> login = ResponseParser.parseJson(
                post(ApiEndpoints.loginUrl, "loginname", "13800138000", "password", "abc123"), UserDetail.class);
        assertTrue(login.isSuccess());
        assertEquals("13800138000", login.getData().getUser().getUser_name());
        assertFalse(login.getData().getToken().getToken().isEmpty());
    }

    @Test
    public void listsAreReadWithTheirTotal() throws Exception {
        ApiResponse<ArrayList<OpenCityDetail>> cities = ResponseParser.parseJson(post(ApiEndpoints.openCityListUrl),
                new TypeReference<ArrayList<OpenCityDetail>>() {}.getType());
        assertEquals(cities.getData().size(), cities.getTotal());
        assertFalse(cities.getData().get(0).getCampusDetail().isEmpty());
    }

    @Test
    public void aRefusalKeepsItsCodeAndNoData() throws Exception {
        ApiResponse<UserDetail> refused = ResponseParser.parseJson(post(ApiEndpoints.bannerListUrl, "token", "none"),
                UserDetail.class);
        assertEquals(401, refused.getCode());
        assertNull(refused.getData());
    }
}
