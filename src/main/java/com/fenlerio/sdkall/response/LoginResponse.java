/*
 * A Response that also carries a CallbackInfo, which starts with null fields since the constructor
 * only takes code and msg.
 */
package com.fenlerio.sdkall.response;

import com.fenlerio.sdkall.entity.CallbackInfo;

public class LoginResponse extends Response {
    private final CallbackInfo data = new CallbackInfo();

    public LoginResponse(int code, String msg) {
        super(code, msg);
    }

    public CallbackInfo getData() {
        return data;
    }
}
