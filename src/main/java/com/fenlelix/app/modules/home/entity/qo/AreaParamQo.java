package com.fenlelix.app.modules.home.entity.qo;

/**
 * Looks areas up by name.
 */
public class AreaParamQo {

    private String areaName;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
