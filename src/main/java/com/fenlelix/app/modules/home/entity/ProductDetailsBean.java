package com.fenlelix.app.modules.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One product in full: its header, the office selling it, its detail blocks and the office's
 * service account. Handed to the order form as the extra "ProductDetailsBean".
 */
public class ProductDetailsBean implements Serializable {

    private String id;
    private String productName;
    private String coverImg;
    private String price;
    private String marketPrice;
    private String officeLogo;
    private String brandName;
    private String kefuUserId;
    private List<DetailListBean> detailList;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getOfficeLogo() {
        return officeLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getKefuUserId() {
        return kefuUserId;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * A detail block: itemType 1 is text, 2 a picture, 3 a video; content holds the text or the
     * address.
     */
    public static class DetailListBean implements Serializable, MultiItemEntity {
        private int itemType;
        private String content;
        private String videoCover;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getContent() {
            return content;
        }

        public String getVideoCover() {
            return videoCover;
        }
    }
}
