package com.fenlelix.app.b;

import com.fenlelix.app.modules.home.entity.AreaBean;

/**
 * The area the user picked; a null area means all areas.
 */
public class AreaBeanHolder {

    private final AreaBean area;

    public AreaBeanHolder(AreaBean area) {
        this.area = area;
    }

    public AreaBean getArea() {
        return area;
    }
}
