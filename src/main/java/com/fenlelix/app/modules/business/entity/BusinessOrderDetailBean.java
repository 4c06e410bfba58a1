package com.fenlelix.app.modules.business.entity;

/**
 * One order as the shop sees it, with its buyer.
 */
public class BusinessOrderDetailBean {

    private String orderId;
    private String userName;
    private String userAvatar;
    private String encryptionMobile;
    private String productName;
    private String priceTotal;
    private String status;
    private String createDate;
    private String payDate;
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * The buyer's phone with its middle digits hidden by the server.
     */
    public String getEncryptionMobile() {
        return encryptionMobile;
    }

    public String getProductName() {
        return productName;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    /**
     * "1" WeChat, "2" Alipay; empty when unpaid.
     */
    public String getPayType() {
        return payType;
    }
}
