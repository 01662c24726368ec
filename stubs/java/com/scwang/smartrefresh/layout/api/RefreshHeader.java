// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served by Maven Central here): a view
// shown at the top while a refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Told when a refresh starts (true) and finishes (false). */
    void setActive(boolean active);
}
