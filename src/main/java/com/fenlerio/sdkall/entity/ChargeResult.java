/*
 * Plain holder of an order number and goods name, passed to AllMainRequest.doThirdPay.
 */
package com.fenlerio.sdkall.entity;

public class ChargeResult {
    public String order_number;
    public String goods_name;

    public String getGoods_name() {
        return goods_name;
    }
}
