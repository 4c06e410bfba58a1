package com.fenlelix.app.modules.home.ui.popwindow;

/**
 * A product type of the filter; selected is true when the user filters by it.
 */
public class ProductTypeVO {

    private String id;
    private String typeName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
