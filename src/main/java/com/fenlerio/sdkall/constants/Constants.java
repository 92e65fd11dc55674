/*
 * Holds the what codes of platform server requests and one shared instance carrying logging
 * switches.
 */
package com.fenlerio.sdkall.constants;

public class Constants {
    /** The "what" of each platform server request. */
    public static final int CHECK_TOKEN = 1;
    public static final int REG = 2;

    private static final Constants instance = new Constants();
    private boolean debug;
    private boolean logFlag;

    public static Constants getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogFlag() {
        return logFlag;
    }

    /**
     * LogUtil logs only after this is called with true; the flag starts false.
     */
    public void setLogFalg(boolean logFlag) {
        this.logFlag = logFlag;
    }
}
