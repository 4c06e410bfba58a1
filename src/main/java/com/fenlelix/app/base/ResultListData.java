package com.fenlelix.app.base;

import java.util.List;

/**
 * An envelope whose data is a plain list.
 */
public class ResultListData<T> extends ResultData<List<T>> {

    public List<T> getList() {
        return getData();
    }
}
