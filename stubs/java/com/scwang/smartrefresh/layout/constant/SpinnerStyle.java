// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry:
// the spinner style value the app passes to ClassicsFooter (kept, not drawn differently).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
