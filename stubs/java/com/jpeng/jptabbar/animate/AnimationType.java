// Stand-in for JPTabBar's AnimationType (not served by Maven Central here): how a newly selected
// tab's icon is animated.
package com.jpeng.jptabbar.animate;

public enum AnimationType {
    NONE, SCALE
}
