/*
 * Selects which page transformer BGAPageTransformer.create builds.
 */
package ai.zile.app.discover.view.banner.transformer;

public enum TransformType {
    Default,  // 默认效果，无动画
    FADE   // 渐显渐隐
}
