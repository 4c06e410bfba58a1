package com.fenlelix.app.modules.home.entity;

/**
 * Reply of the reverse geocoder: the address parts of a position, of which the city is read.
 */
public class BaiduGpsLocationBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponentBean {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
