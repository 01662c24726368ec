/*
 * Contract for an item that has a level, child items and an expanded flag.
 */
package com.zendeto.util.animation;

import java.util.List;

public interface IExpandable<T> {
    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
