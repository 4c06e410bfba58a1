/*
 * Gson fills DataBean from the data field of a paged reply. records holds this page's items, while
 * total, current and pages are read as the server sends them and are never computed here.
 */
package com.fenlelix.app.base;

import java.util.List;

/**
 * An envelope whose data is one page of a list.
 */
public class ResultPageData<T> extends ResultData<ResultPageData.DataBean<T>> {

    public static class DataBean<T> {
        private List<T> records;
        private int total;
        private int current;
        private int pages;

        public List<T> getRecords() {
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
}
