/*
 * Payment request from the game, handed to doThirdPay and pay; money stays a String, so any
 * numeric parsing happens where it is used.
 */
package com.fenlerio.sdkall.entity;

public class LSPayInfo {
    public String money;
    public String gameGold;
    public String cpOrderId;
    public String callBackStr;

    public String getMoney() {
        return money;
    }

    public String getGameGold() {
        return gameGold;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getCallBackStr() {
        return callBackStr;
    }
}
