// Stand-in for JPTabBar's OnTabSelectListener (not served by Maven Central here).
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    /** Called after the tab at index became the selected one. */
    void onTabSelect(int index);

    /** Called when the tab at index is tapped; true keeps the current selection. */
    boolean onInterruptSelect(int index);
}
