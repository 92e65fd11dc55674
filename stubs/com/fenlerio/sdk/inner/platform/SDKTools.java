package com.fenlerio.sdk.inner.platform;

/** Stand-in for the channel SDK's tools: only the debug switch, which does nothing here. */
public class SDKTools {
    public static void setDEBUG(boolean debug) {
    }
}
