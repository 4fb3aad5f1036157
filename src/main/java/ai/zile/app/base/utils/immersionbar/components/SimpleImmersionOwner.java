/*
 * The one lazy-load hook SimpleImmersionHelper calls, gated by isLazyLoad.
 */
package ai.zile.app.base.utils.immersionbar.components;

/**
 * <pre>
 * 此类的Fragment在回到前台不调用onFragmentResume
 * </pre>
 */
public interface SimpleImmersionOwner {
    void onLazyLoad();

    boolean isLazyLoad();
}
