/*
 * Wraps a result of type T with a status code, message, total and verify string; isSuccess reads
 * the code field directly, so 0 is the only success value and every other code counts as failure.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    public int code;
    /**
     * Starts as an empty string, so getMsg returns non-null unless setMsg is given null.
     */
    public String msg = "";
    private T data;
    private int total;

    private String verify;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public String getVerify() {
        return verify;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
