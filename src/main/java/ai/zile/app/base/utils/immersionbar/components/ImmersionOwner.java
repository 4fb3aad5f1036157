/*
 * Hooks a fragment implements for ImmersionHelper to call as its visibility and lifecycle change.
 */
package ai.zile.app.base.utils.immersionbar.components;

public interface ImmersionOwner {

    void onFragmentFirstVisible();

    void onLazyInitView();

    void onFragmentResume();

    void onFragmentPause();

    void onLazyLoad();

    boolean isLazyLoad();

}
