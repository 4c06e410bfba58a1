package com.fenlelix.app.modules.home.entity.qo;

/**
 * Adds or cancels the favourite of one product.
 */
public class FavoriteQo {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
