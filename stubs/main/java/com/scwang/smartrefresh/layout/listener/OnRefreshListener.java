// Small stand-in replacement of SmartRefreshLayout's OnRefreshListener for this project (written
// from its callers).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
