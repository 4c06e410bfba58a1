package com.fenlelix.app.modules.home.entity.qo;

import java.util.List;

/**
 * Saves the product types the user filters by.
 */
public class AddUserProductTypeQo {

    private List<String> productTypeIds;

    public void setProductTypeIds(List<String> productTypeIds) {
        this.productTypeIds = productTypeIds;
    }
}
