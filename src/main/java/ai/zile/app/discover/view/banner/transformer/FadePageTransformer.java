/*
 * Cross-fades pages in place: each visible page is shifted back by its own slide offset, and its
 * alpha falls linearly from 1 at the center to 0 one page away.
 */
package ai.zile.app.discover.view.banner.transformer;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 渐显渐隐切换动画效果
 */
public class FadePageTransformer extends BGAPageTransformer {
    @Override
    public void transformOffscreen(View view, float position) {

    }

    @Override
    public void transformLeft(View view, float position) {
        // Translating by width times -position cancels the pager's scroll; at position -0.25 a
        // 400px page moves +100px and gets alpha 0.75.
        ViewCompat.setTranslationX(view, view.getWidth() * -position);
        ViewCompat.setAlpha(view, position + 1);
    }

    @Override
    public void transformRight(View view, float position) {
        ViewCompat.setTranslationX(view, view.getWidth() * -position);
        ViewCompat.setAlpha(view, 1 - position);
    }
}
