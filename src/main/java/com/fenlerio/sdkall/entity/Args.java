package com.fenlerio.sdkall.entity;

/**
 * Filled in by the caller. checkTokenByServer posts args.args unchanged as the request body.
 */
public class Args {
    /** JSON body sent to the platform server. */
    public String args;
}
