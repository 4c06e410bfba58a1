package com.fenlelix.app.modules.home.entity.qo;

import com.fenlelix.app.base.BaseQo;

import java.util.List;

/**
 * A page of products by keyword, area and types; a null field does not filter.
 */
public class ProductListQo extends BaseQo {

    private String keyword;
    private String areaId;
    private List<String> productTypeIdList;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setProductTypeIdList(List<String> productTypeIdList) {
        this.productTypeIdList = productTypeIdList;
    }
}
