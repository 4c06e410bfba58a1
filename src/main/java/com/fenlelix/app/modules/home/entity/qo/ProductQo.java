/*
 * Holds the id of the wanted product; it stays null until setProductId is called.
 */
package com.fenlelix.app.modules.home.entity.qo;

/**
 * Asks for one product.
 */
public class ProductQo {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
