/*
 * Category without children that reads only id and name from JSON; child queries report none, and
 * add or remove calls are ignored.
 */
package com.fenlelix.app.upload.category;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLeaf extends CategoryNode {

    public CategoryLeaf(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        name = jsonObject.getString("name");
    }


    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public CategoryNode getChild(int pos) {
        // Returns null for every position rather than throwing.
        return null;
    }

    @Override
    public void addChild(CategoryNode child) {

    }

    @Override
    public void removeChild(CategoryNode child) {

    }
}
