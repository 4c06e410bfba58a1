package com.fenlelix.app.modules.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A product row of the lists; handed to the detail screen as the extra "RecordsBean". favorite is
 * "1" when the user keeps it.
 */
public class RouteDetailsBean implements Serializable, MultiItemEntity {

    private String id;
    private String coverImg;
    private String productName;
    private String productTitle;
    private String brandName;
    private String price;
    private String favorite;
    private String detailUrl;

    /**
     * Every row has the one list layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getId() {
        return id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPrice() {
        return price;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
