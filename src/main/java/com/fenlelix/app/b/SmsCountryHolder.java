package com.fenlelix.app.b;

import com.fenlelix.app.modules.user.entity.SmsCountryEntity;

/**
 * The phone country picked on the country list; null keeps the previous choice.
 */
public class SmsCountryHolder {

    private final SmsCountryEntity.SmsCountryListBean country;

    public SmsCountryHolder(SmsCountryEntity.SmsCountryListBean country) {
        this.country = country;
    }

    public SmsCountryEntity.SmsCountryListBean getCountry() {
        return country;
    }
}
