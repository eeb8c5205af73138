package com.zenvizo.data.bean.common;

/**
 * Envelope of every server answer: {"code":200,"msg":"...","data":...}. Subclasses add data.
 * code 200 is success; 401 means the token is unknown or expired and the user must log in again.
 */
public class BeanResponseBase {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isExitLogin() {
        return code == 401;
    }
}
