/*
 * Wires the web page layout to a BaseWebViewActivity. The constructor maps the root and thirteen
 * views by id, and each binding pass gives the two back buttons and the title area click listeners
 * that call the activity's onBackPressed and showTips. Pending work is tracked in mDirtyFlags
 * under synchronized(this): setActivity and invalidateAll set bits and request a rebind, and
 * executeBindings copies and clears the bits before it touches any view. The two listener objects
 * are created once and reused, and later activities only change their target.
 */
package ai.zile.app.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppActivityWebviewBindingImpl extends AppActivityWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is this view's slot in the bindings array, and the constructor casts each
        // slot to its view type, so renumbering a view means changing the matching cast too.
        sViewsWithIds.put(ai.zile.app.base.R.id.layoutToolbar, 1);
        sViewsWithIds.put(ai.zile.app.base.R.id.ivBackPressedBlack, 2);
        sViewsWithIds.put(ai.zile.app.base.R.id.tvTitle, 3);
        sViewsWithIds.put(ai.zile.app.base.R.id.layoutTitle, 4);
        sViewsWithIds.put(ai.zile.app.base.R.id.imageViewIcon, 5);
        sViewsWithIds.put(ai.zile.app.base.R.id.tvWorkWall, 6);
        sViewsWithIds.put(ai.zile.app.base.R.id.webContainer, 7);
        sViewsWithIds.put(ai.zile.app.base.R.id.layoutToolbarTransparent, 8);
        sViewsWithIds.put(ai.zile.app.base.R.id.ivBackPressed, 9);
        sViewsWithIds.put(ai.zile.app.base.R.id.tvTitleTransparent, 10);
        sViewsWithIds.put(ai.zile.app.base.R.id.webProgress, 11);
        sViewsWithIds.put(ai.zile.app.base.R.id.progressBar, 12);
        sViewsWithIds.put(ai.zile.app.base.R.id.progressBar2, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityOnBackPressedAndroidViewViewOnClickListener;
    /**
     * Kept across passes so a new activity only swaps the listener's target instead of allocating
     * a new listener.
     */
    private OnClickListenerImpl1 mActivityShowTipsAndroidViewViewOnClickListener;
    // bit 0x1: activity changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public AppActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (ai.zile.app.base.view.WebProgressBarView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag, whose only use was the binder's lookup, and setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass runs even if setActivity is never
        // called, which leaves the three click listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough to make the 0x3 test in
                // executeBindings pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings has
            // not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.activity, a) stores a and returns true; another id such as
        // BR.item returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (ai.zile.app.base.BR.activity == variableId) {
            setActivity((ai.zile.app.base.web.BaseWebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.base.web.BaseWebViewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new activity first, and the rebind request then lets
        // executeBindings read it.
        notifyPropertyChanged(ai.zile.app.base.BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a setter racing with this pass sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.base.web.BaseWebViewActivity activity = this.activity;
        android.view.View.OnClickListener activityOnBackPressed = null;
        android.view.View.OnClickListener activityShowTips = null;

        // 0x3 covers both bits, so either a new activity or a full rebind reinstalls the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity both listeners stay null, and the three views lose their click
            // handlers.
            if (activity != null) {
                // read activity::onBackPressed
                activityOnBackPressed = (((mActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnBackPressedAndroidViewViewOnClickListener).setValue(activity));
                // read activity::showTips
                activityShowTips = (((mActivityShowTipsAndroidViewViewOnClickListener == null) ? (mActivityShowTipsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityShowTipsAndroidViewViewOnClickListener).setValue(activity));
            }
            this.ivBackPressed.setOnClickListener(activityOnBackPressed);
            this.ivBackPressedBlack.setOnClickListener(activityOnBackPressed);
            // The two back buttons share one listener, and tapping the title area calls showTips.
            this.layoutTitle.setOnClickListener(activityShowTips);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ai.zile.app.base.web.BaseWebViewActivity value;
        public OnClickListenerImpl setValue(ai.zile.app.base.web.BaseWebViewActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener to clear it; the stored target is overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever activity was set last; executeBindings installs this listener only
            // while that activity is non-null.
            this.value.onBackPressed();
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ai.zile.app.base.web.BaseWebViewActivity value;
        public OnClickListenerImpl1 setValue(ai.zile.app.base.web.BaseWebViewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like the back listener, this targets the activity given by the latest setValue call.
            this.value.showTips();
        }
    }
}
