/*
 * Splits ViewPager's page-offset callback into three hooks for subclasses, and builds a
 * transformer from a TransformType. A position of 0 is the centered page, -1 is one page width to
 * the left and 1 is one page width to the right. Values beyond ±1 go to transformOffscreen, [-1,0]
 * goes to transformLeft and (0,1] goes to transformRight.
 */
package ai.zile.app.discover.view.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换动画效果基类
 */
public abstract class BGAPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // The boundaries are inclusive on the visible side: exactly -1 reaches transformLeft and
        // exactly 1 reaches transformRight, so transformOffscreen only gets pages that are fully
        // out of view.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            transformOffscreen(page, position);
        } else if (position <= 0) { // [-1,0]
            transformLeft(page, position);
        } else if (position <= 1) { // (0,1]
            transformRight(page, position);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            transformOffscreen(page, position);
        }
    }

    /**
     * 在最左边和最右边，并且看不见的页面应该如何摆放。如果没有特殊的变换效果，请实现为空方法。
     */
    public abstract void transformOffscreen(View view, float position);

    /**
     * 当向左滑动，该如何摆放。如果没有特殊的变换效果，请实现为空方法。
     */
    public abstract void transformLeft(View view, float position);

    /**
     * 当向右滑动，该如何摆放。如果没有特殊的变换效果，请实现为空方法。
     */
    public abstract void transformRight(View view, float position);

    /**
     * Enum values without a case fall back to the default transformer; a null argument throws
     * NullPointerException from the switch.
     */
    public static BGAPageTransformer create(TransformType transformType) {
        switch (transformType) {
            case Default:
                return new DefaultPageTransformer();
            case FADE:
                return new FadePageTransformer();
            default:
                return new DefaultPageTransformer();
        }
    }
}
