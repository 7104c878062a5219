package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served; 2.x moved to another package): the layout as
 * handed to its refresh listener.
 */
public interface RefreshLayout {
    /** Ends the refresh in progress. */
    RefreshLayout finishRefresh();
}
