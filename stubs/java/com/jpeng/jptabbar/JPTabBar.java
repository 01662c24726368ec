// Stand-in for JPTabBar (not served by Maven Central here): a row of tabs, each an icon over a title,
// built on attach from its activity's fields marked @Titles, @NorIcons and @SeleIcons. The selected
// tab shows its selected icon and the selected colour, the others their normal icon in grey.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.animate.AnimationType;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

public class JPTabBar extends LinearLayout {
    private static final int NORMAL_COLOR = 0xff999999;

    private String[] titles;
    private int[] norIcons;
    private int[] seleIcons;
    private int selectedColor = 0xff000000;
    private int textSizeSp = 12;
    private AnimationType animation = AnimationType.NONE;
    private OnTabSelectListener listener;
    private int selected;
    private boolean built;
    private boolean notifyOnBuild;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads none of JPTabBar's own XML attributes from attrs, unlike JPTabBar, which
        // takes tab colours, text size and animation from them; here only the setters change
        // these.
        setOrientation(HORIZONTAL);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        refresh(false);
    }

    public void setTabTextSize(int sp) {
        textSizeSp = sp;
        refresh(false);
    }

    public void setAnimation(AnimationType type) {
        animation = type;
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the tab and reports it to onTabSelect (once the tabs exist, if they do not yet). */
    public void setSelectTab(int index) {
        selected = index;
        if (built) {
            refresh(true);
            if (listener != null) {
                listener.onTabSelect(index);
            }
        } else {
            notifyOnBuild = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!built) {
            build();
        }
    }

    private void build() {
        built = true;
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        try {
            for (Class<?> k = c.getClass(); k != null && k != Activity.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Titles.class) && titles == null) {
                        f.setAccessible(true);
                        titles = (String[]) f.get(c);
                    } else if (f.isAnnotationPresent(NorIcons.class) && norIcons == null) {
                        f.setAccessible(true);
                        norIcons = (int[]) f.get(c);
                    } else if (f.isAnnotationPresent(SeleIcons.class) && seleIcons == null) {
                        f.setAccessible(true);
                        seleIcons = (int[]) f.get(c);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        int count = titles != null ? titles.length : norIcons != null ? norIcons.length : 0;
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titles != null && i < titles.length ? titles[i] : "");
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onInterruptSelect(index)) {
                        return;
                    }
                    selected = index;
                    refresh(true);
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refresh(false);
        if (notifyOnBuild && listener != null && selected < count) {
            listener.onTabSelect(selected);
        }
        notifyOnBuild = false;
    }

    private void refresh(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            boolean on = i == selected;
            int[] icons = on ? seleIcons : norIcons;
            if (icons != null && i < icons.length) {
                icon.setImageResource(icons[i]);
            }
            title.setTextColor(on ? selectedColor : NORMAL_COLOR);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            // Only SCALE animates in this stub; every other AnimationType value shows no
            // animation, unlike JPTabBar, which animates each of its types.
            if (on && animate && animation == AnimationType.SCALE) {
                icon.setScaleX(0.7f);
                icon.setScaleY(0.7f);
                icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        }
    }
}
