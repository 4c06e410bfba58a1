// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served by Maven Central).
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; its type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
