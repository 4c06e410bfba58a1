/*
 * Holds two string values, code and sure, with plain accessors; it is passed as the argument of
 * the check-code service call.
 */
package com.fenlelix.app.modules.business.entity.qo;

public class CheckCodeQo {

    private String code;

    private String sure;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
