/*
 * Checks that CategoryGroup reads its name and its leaf children from a JSON object's sub-category
 * array. A leaf has no children, and asking it for child 0 gives null. A leaf without a name makes
 * the group's constructor throw JSONException.
 */
package com.fenlelix.app.upload.category;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CategoryGroupTest {

    @Test
    public void groupHoldsItsLeaves() throws Exception {
        CategoryGroup group = new CategoryGroup(new JSONObject(
                "{\"id\":\"1\",\"name\":\"户外\",\"sub-category\":[{\"id\":\"11\",\"name\":\"徒步\"},{\"id\":\"12\",\"name\":\"骑行\"}]}"));
        assertEquals("户外", group.getName());
        assertEquals(2, group.getChildCount());
        CategoryNode leaf = group.getChild(1);
        assertEquals("12", leaf.getId());
        assertEquals(0, leaf.getChildCount());
        assertNull(leaf.getChild(0));
    }

    @Test(expected = JSONException.class)
    public void leafWithoutNameThrows() throws Exception {
        new CategoryGroup(new JSONObject("{\"id\":\"1\",\"name\":\"户外\",\"sub-category\":[{\"id\":\"11\"}]}"));
    }
}
