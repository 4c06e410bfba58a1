/*
 * Extends the list row with the contact, ticket, venue, time and payment fields that the detail
 * screen shows; the fields have getters only.
 */
package com.fenlelix.app.modules.order.entity;

/**
 * One order as api/order/detail returns it. payTimeOut is the seconds left to pay an unpaid
 * order.
 */
public class OrderDetailBean extends OrderListBean {

    /**
     * OrderDetailActivity counts down from it only while the order is unpaid; zero or less hides
     * the countdown.
     */
    private long payTimeOut;
    private String contactName;
    private String contactMobile;
    /**
     * Shown as text and, for a ticket-bearing status, encoded into the ticket QR code.
     */
    private String ticketCode;
    private String termOfValidity;
    private String officeName;
    private String address;
    private String createTime;
    /**
     * The detail screen treats an empty or null value as not yet paid and hides the payment time
     * and method rows.
     */
    private String payTime;
    /**
     * The detail screen shows "1" as the WeChat label and any other value as it stands.
     */
    private String payType;

    public long getPayTimeOut() {
        return payTimeOut;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }
}
