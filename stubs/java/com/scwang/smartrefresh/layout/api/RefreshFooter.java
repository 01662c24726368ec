// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served by Maven Central here): a view
// shown at the bottom while a load-more runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Told when a load-more starts (true) and finishes (false). */
    void setActive(boolean active);
}
