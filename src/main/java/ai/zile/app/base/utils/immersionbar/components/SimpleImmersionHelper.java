/*
 * Calls the owner's onLazyLoad whenever a visibility, activity-created or configuration event
 * arrives after onActivityCreated while the fragment is visible and isLazyLoad returns true.
 */
package ai.zile.app.base.utils.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * <pre>
 * 此类的Fragment在回到前台不调用onFragmentResume
 * </pre>
 */
public class SimpleImmersionHelper {

    @Nullable
    private Fragment fragment;
    @Nullable
    private SimpleImmersionOwner owner;
    private boolean activityCreated;

    public SimpleImmersionHelper(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
        this.owner = ((SimpleImmersionOwner) fragment);
    }

    public void onVisibleChanged(boolean isVisibleToUser) {
        tryLazyLoad();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        activityCreated = true;
        tryLazyLoad();
    }

    /**
     * Nulling both references makes tryLazyLoad and onHiddenChanged do nothing afterwards.
     */
    public void onFragmentDestroy() {
        fragment = null;
        owner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        tryLazyLoad();
    }

    /**
     * hidden becomes setUserVisibleHint(!hidden), which on SimpleImmersionFragment returns through
     * onVisibleChanged to tryLazyLoad.
     */
    public void onHiddenChanged(boolean hidden) {
        if (fragment == null) return;
        fragment.setUserVisibleHint(!hidden);
    }

    /**
     * All four conditions must hold; with no load-once flag, each qualifying event, such as a
     * configuration change while visible, calls onLazyLoad again.
     */
    private void tryLazyLoad() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && owner.isLazyLoad()) {
            owner.onLazyLoad();
        }
    }
}
