// Stand-in for OnLoadMoreListener of the chanven "Cube pull-to-refresh" library (cptr): told when the
// list reaches its end and more should be loaded.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    void loadMore();
}
