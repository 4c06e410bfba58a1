package com.fenlelix.app.modules.home.entity;

import java.util.List;

/**
 * Reply of the area types: the recommended areas, the areas by type, and the user's saved address.
 */
public class AreaResultVO {

    private List<AreaBean> tuijianList;
    private List<AreaTypeListBean> areaTypeList;
    private AddressBean address;

    public List<AreaBean> getTuijianList() {
        return tuijianList;
    }

    public List<AreaTypeListBean> getAreaTypeList() {
        return areaTypeList;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private String city;

        public String getCity() {
            return city;
        }
    }

    /**
     * One type of area and its areas.
     */
    public static class AreaTypeListBean {
        private String typeName;
        private List<AreaBean> areaList;

        public String getTypeName() {
            return typeName;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }
    }
}
