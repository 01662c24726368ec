// Stand-in for JPTabBar's @NorIcons (not served by Maven Central here): marks the activity field holding
// the icons of unselected tabs (int[] drawable ids), read by JPTabBar through reflection.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NorIcons {
}
