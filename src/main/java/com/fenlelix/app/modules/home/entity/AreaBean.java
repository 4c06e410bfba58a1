package com.fenlelix.app.modules.home.entity;

import java.io.Serializable;

/**
 * One area the products are sorted by; the chosen one is stored under KEY_LOCATION_AREA_BEAN.
 */
public class AreaBean implements Serializable {

    private String id;
    private String areaName;
    private String logo;

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getLogo() {
        return logo;
    }
}
