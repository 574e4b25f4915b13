// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry:
// a footer view shown at the bottom of the layout while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
