package com.fenlelix.app.modules.user.entity;

import java.util.List;

/**
 * One letter group of the phone country list: its letter and its countries.
 */
public class SmsCountryEntity {

    private String firstLetter;
    private List<SmsCountryListBean> smsCountryList;

    public String getFirstLetter() {
        return firstLetter;
    }

    public List<SmsCountryListBean> getSmsCountryList() {
        return smsCountryList;
    }

    /**
     * A country: its Chinese name and phone code without "+".
     */
    public static class SmsCountryListBean {

        private String nameZh;
        private String phonecode;

        public String getNameZh() {
            return nameZh;
        }

        public String getPhonecode() {
            return phonecode;
        }
    }
}
