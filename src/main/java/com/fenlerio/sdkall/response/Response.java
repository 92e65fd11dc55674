/*
 * Immutable code and message of one platform server reply; AllMainRequest uses code -1 for a
 * request that failed before a valid reply.
 */
package com.fenlerio.sdkall.response;

public class Response {
    private final int code;
    private final String msg;

    public Response(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
