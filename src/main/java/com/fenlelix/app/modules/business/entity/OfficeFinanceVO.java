package com.fenlelix.app.modules.business.entity;

/**
 * One month of the office's income: paid orders and their sum.
 */
public class OfficeFinanceVO {

    private String yearMonth;
    private String countOrder;
    private String money;

    public String getYearMonth() {
        return yearMonth;
    }

    public String getCountOrder() {
        return countOrder;
    }

    public String getMoney() {
        return money;
    }
}
