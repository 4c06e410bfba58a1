/*
 * Builds a two-level category node from JSON: the object's id and name fill this group, and each
 * "sub-category" entry becomes a CategoryLeaf child, kept in array order.
 */
package com.fenlelix.app.upload.category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 含子分类的分类节点，子分类来自 "sub-category"
 */
public class CategoryGroup extends CategoryNode {
    List<CategoryNode> children = new ArrayList<>();

    public CategoryGroup(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        name = jsonObject.getString("name");
        // getJSONArray throws JSONException when the key is missing, so such an object fails to
        // build; an empty array gives zero children.
        JSONArray childs = jsonObject.getJSONArray("sub-category");
        for (int i = 0; i < childs.length(); i++) {
            // Entries are always built as leaves, so deeper nesting is not read.
            addChild(new CategoryLeaf(childs.getJSONObject(i)));
        }
    }

    @Override
    public void addChild(CategoryNode child) {
        children.add(child);
    }

    @Override
    public void removeChild(CategoryNode child) {
        // CategoryNode does not override equals, so only the same instance is removed.
        children.remove(child);
    }

    @Override
    public CategoryNode getChild(int pos) {
        return children.get(pos);
    }

    @Override
    public int getChildCount() {
        return children == null ? 0 : children.size();
    }
}
