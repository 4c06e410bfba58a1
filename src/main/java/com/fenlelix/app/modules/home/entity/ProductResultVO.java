package com.fenlelix.app.modules.home.entity;

import java.util.List;

/**
 * One page of products: its rows, the total count, this page and the page count.
 */
public class ProductResultVO {

    private List<RouteDetailsBean> records;
    private int total;
    private int current;
    private int pages;

    public List<RouteDetailsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
