/*
 * Leaves all three hooks empty, so pages slide with ViewPager's standard motion and no added
 * transform.
 */
package ai.zile.app.discover.view.banner.transformer;

import android.view.View;

/**
 * 默认效果，没有页面切换动画效果的支持。
 */
public class DefaultPageTransformer extends BGAPageTransformer {
    @Override
    public void transformOffscreen(View view, float position) {

    }

    @Override
    public void transformLeft(View view, float position) {

    }

    @Override
    public void transformRight(View view, float position) {

    }
}
