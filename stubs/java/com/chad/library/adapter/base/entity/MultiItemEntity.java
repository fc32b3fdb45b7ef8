// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: a list item that tells the
// multi-item adapter which of its registered row types (layouts) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
