/*
 * Entity constructed either from a boolean and an Object or from an AreaBean.
 */
package com.fenlelix.app.modules.home.entity;

public class ScrollBean {

    public ScrollBean(boolean isMore, Object entity) {

    }

    public ScrollBean(AreaBean mModel) {

    }
}
