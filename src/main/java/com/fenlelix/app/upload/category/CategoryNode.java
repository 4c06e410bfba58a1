/*
 * Base of the category tree, whose id and name the subclass constructors fill.
 */
package com.fenlelix.app.upload.category;

/**
 * 物品分类节点
 */
public abstract class CategoryNode {

    /**
     * Package-private with no setters, so only this package can change them.
     */
    String id, name;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * 获取自己的子节点个数
     */
    public abstract int getChildCount();

    /**
     * 获取子节点
     */
    public abstract CategoryNode getChild(int pos);


    /**
     * 增加子节点
     */
    public abstract void addChild(CategoryNode child);

    /**
     * 移除子节点
     */
    public abstract void removeChild(CategoryNode child);
}
