/*
 * Maps fragment lifecycle and visibility events onto ImmersionOwner hooks, deciding from the
 * fragment's current getUserVisibleHint rather than from the arguments passed in.
 * onFragmentFirstVisible and onLazyInitView fire at most once each, tracked by flags; onLazyLoad,
 * gated by isLazyLoad, and onFragmentResume can fire repeatedly while the fragment is visible.
 */
package ai.zile.app.base.utils.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionHelper {

    @Nullable
    private Fragment fragment;
    @Nullable
    private ImmersionOwner owner;

    /**
     * initLoaded guards onFragmentFirstVisible and resumeLoaded guards onLazyInitView;
     * activityCreated holds visibility-driven loading back until onActivityCreated has run.
     */
    private boolean initLoaded;
    private boolean resumeLoaded;
    private boolean activityCreated;

    public ImmersionHelper(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof ImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
        this.owner = ((ImmersionOwner) fragment);
    }

    /**
     * Becoming visible before onActivityCreated fires only the first-visible hook; afterwards it
     * also fires lazy load, the one-time init view and a resume. Becoming hidden pauses only once
     * the activity exists.
     */
    public void onVisibleChanged(boolean isVisibleToUser) {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            if (!initLoaded) {
                owner.onFragmentFirstVisible();
                initLoaded = true;
            }
            if (activityCreated && fragment.getUserVisibleHint()) {
                if (owner.isLazyLoad()) {
                    owner.onLazyLoad();
                }
                if (!resumeLoaded) {
                    owner.onLazyInitView();
                    resumeLoaded = true;
                }
                owner.onFragmentResume();
            }
        } else {
            if (activityCreated) {
                owner.onFragmentPause();
            }
        }
    }


    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint() && !initLoaded) {
            owner.onFragmentFirstVisible();
            initLoaded = true;
        }
    }

    /**
     * The flag is set before the null check; init view happens here or on a later visibility
     * change, whichever first finds the fragment visible.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        activityCreated = true;
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            if (owner.isLazyLoad()) {
                owner.onLazyLoad();
            }
            if (!resumeLoaded) {
                owner.onLazyInitView();
                resumeLoaded = true;
            }
        }
    }

    public void onFragmentResume() {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            owner.onFragmentResume();
        }
    }

    /**
     * Pauses whatever the visibility, unlike onFragmentResume.
     */
    public void onFragmentPause() {
        if (fragment == null) return;
        owner.onFragmentPause();
    }

    public void onFragmentDestroy() {
        fragment = null;
        owner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment == null) return;
        if (fragment.getUserVisibleHint()) {
            if (owner.isLazyLoad()) {
                owner.onLazyLoad();
            }
            owner.onFragmentResume();
        }
    }

    /**
     * Routes hiding through the user-visible hint, so shown and hidden fragments share the
     * visibility path.
     */
    public void onHiddenChanged(boolean hidden) {
        if (fragment == null) return;
        fragment.setUserVisibleHint(!hidden);
    }
}
