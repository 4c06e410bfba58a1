package com.fenlelix.app.base;

/**
 * Paging fields every list query sends.
 */
public class BaseQo {

    private int pageNo = 1;
    private int pageSize = 10;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
