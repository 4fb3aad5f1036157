/*
 * Concrete binding for the main screen. It wraps the inflated views and stores the MainActivity
 * variable. On each rebind pass it pushes the activity's fragments and support FragmentManager
 * into the pager and attaches the click and bottom-navigation listeners. setActivity and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind, and
 * executeBindings takes and clears those bits, then updates only the views they cover. The
 * listener objects route clicks and menu selections back to onClick and onMenuItem, which read the
 * current activity when the event arrives and forward to it when it is not null.
 */
package ai.zile.app.databinding;

import ai.zile.app.listeners.ClickConsumer;
import ai.zile.app.listeners.MenuItemConsumer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppActivityMainBindingImpl extends AppActivityMainBinding implements ClickConsumer.ClickHandler, MenuItemConsumer.MenuHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have IDs but no binding expressions, each mapped to its slot in the bindings
        // array; slots 0 to 3 are taken by the tagged views (root, pager, bottom bar, player
        // area).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.zile.app.R.id.contraintLayout, 4);
        sViewsWithIds.put(ai.zile.app.R.id.audioPlayerBg1, 5);
        sViewsWithIds.put(ai.zile.app.R.id.audioPlayerBg, 6);
        sViewsWithIds.put(ai.zile.app.R.id.playerIcon, 7);
        sViewsWithIds.put(ai.zile.app.R.id.playerIcon2, 8);
    }

    // listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mClickCallback;
    @Nullable
    private final ai.zile.app.base.binding.NavigationItemConsumer mNavCallback;

    /**
     * Target of the ClickConsumer created with id 2; _internalId is not read because playerRoot is
     * the only view given that consumer.
     */
    @Override
    public final void onClick(int _internalId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ai.zile.app.ui.main.MainActivity activity = this.activity;



        // With no activity set, a click on the player area does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openAudioPlayer();
        }
    }
    // bit 0x1: activity changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public AppActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the four tagged views plus the five ID-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }  private AppActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (ai.zile.app.base.view.NoScrollViewPager) bindings[1]
            );
        // setTag(null) removes the layout tags that mapBindings used to find these views, and
        // setRootTag then records this binding on the root view.
        this.playerRoot.setTag(null);
        this.rootLayout.setTag(null);
        this.bottomNavigation.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ai.zile.app.listeners.ClickConsumer(this, 2);
        mNavCallback = new ai.zile.app.listeners.MenuItemConsumer(this, 1);
        // Schedules the first pass with only the full-rebind bit set, so the listeners are
        // attached and the pager is bound even before any activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 is dropped, which loses nothing because
                // 0x2 alone already triggers every update in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setActivity and executeBindings use when they change
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.activity is the id for activity, the same id passed to notifyPropertyChanged. Any other id
        // returns false and is ignored.
        if (ai.zile.app.BR.activity == variableId) {
            setActivity((ai.zile.app.ui.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.ui.main.MainActivity Activity) {
        // The field is written before the flag is set, so a pass triggered by that flag sees the
        // new activity; null leads to the pager being bound with a null fragment list and a null
        // manager.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock; a setActivity that arrives after the swap
        // sets its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.ui.main.MainActivity activity = this.activity;
        java.util.List<androidx.fragment.app.Fragment> activityCreateFragmentVar3 = null;
        androidx.fragment.app.FragmentManager activityGetSupportFragmentManagerVar4 = null;

        // Example: after setActivity on an already bound screen, dirtyFlags is 0x1; 0x1 & 0x3 is
        // nonzero, so the activity's fragments and manager are read and the pager is rebound,
        // while 0x1 & 0x2 is 0, so the listeners are not set again.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (activity != null) {
                // read activity.createFragments()
                activityCreateFragmentVar3 = activity.getFragments();
                // read activity.getSupportFragmentManager()
                activityGetSupportFragmentManagerVar4 = activity.getSupportFragmentManager();
            }
        }
        // The listener objects do not depend on activity, so they are attached only on a full
        // rebind; onClick and onMenuItem look up activity when each event arrives.
        if ((dirtyFlags & 0x2L) != 0) {
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.playerRoot, mClickCallback);
            ai.zile.app.base.binding.NavigationBindingAdapters.bindNavigationBottomSelected(this.bottomNavigation, mNavCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ai.zile.app.base.binding.ViewPagerBindingKt.bindViewPager(this.viewPager, activityGetSupportFragmentManagerVar4, activityCreateFragmentVar3, 3);
        }
    }

    @Override
    public final void onMenuItem(int _internalId, android.view.MenuItem item) {
        // localize variables for thread safety
        // activity
        ai.zile.app.ui.main.MainActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Same guard as onClick: a bottom-navigation selection made while no activity is set is
        // dropped.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBottomNavItemSelected(item);
        }
    }
}
