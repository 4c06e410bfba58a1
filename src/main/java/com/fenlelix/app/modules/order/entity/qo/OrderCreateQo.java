/*
 * Request body built with setters only. SubmitOrdersPresenter.createOrder sends it through the
 * model unchanged, and the orderId in a successful reply then feeds the WeChat pre-order.
 */
package com.fenlelix.app.modules.order.entity.qo;

/**
 * Body of api/order/create: product, quantity, contact and pay type.
 */
public class OrderCreateQo {

    private int buyCount;
    private String contactMobile;
    private String contactName;
    private String mobileArea;
    private String payType;
    private String productId;

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobileArea(String mobileArea) {
        this.mobileArea = mobileArea;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
