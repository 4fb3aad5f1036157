/*
 * Binds the daily check-in screen and routes four clicks to the activity. mapBindings fills a
 * 12-slot array: the root, back icon, save, submit and submit2 by tag at 0 to 4, and the head and
 * list views by ID at 5 to 11. The four click callbacks are attached only on a full invalidation.
 * setActivity just stores the activity, marks a bit and requests a rebind, and each click reads
 * the activity when it happens.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.punchcard.PunchCardActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds schedule_fragment_punchcard. Back closes the screen as the back key does; save keeps a
 * draft; submit and the share icon of a published check-in submit it and open the share dialog.
 */
public class ScheduleFragmentPunchcardBindingImpl extends ScheduleFragmentPunchcardBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 5 to 11 follow the tagged indices 0 to 4, which is why the size passed to
        // mapBindings is 12.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.No, 8);
        sViewsWithIds.put(R.id.dateInfo, 9);
        sViewsWithIds.put(R.id.dateInfo2, 10);
        sViewsWithIds.put(R.id.RC, 11);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback4;

    /**
     * Bit 0x1 marks the activity and 0x2 marks a full invalidation. The constructor's
     * invalidateAll turns the -1 start value into 0x2.
     */
    private long mDirtyFlags = -1;

    public ScheduleFragmentPunchcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ScheduleFragmentPunchcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order: No is index 8, RC is 11,
        // then the head views, and save, submit and submit2 are at 2, 3 and 4.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (RecyclerView) bindings[11]
                , (AppBarLayout) bindings[5]
                , (ImageView) bindings[7]
                , (CollapsingToolbarLayout) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // save, submit and submit2 are base fields by now, so their tags are cleared through them.
        // The root and back icon are cleared through this class's own fields.
        this.save.setTag(null);
        this.submit.setTag(null);
        this.submit2.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 are what onItemViewClick switches on: back icon, save, submit and submit2, in
        // that order.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((PunchCardActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable PunchCardActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setActivity alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listeners are not
        // attached again. They do not need to be, because they read the field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.mboundView1, mCallback1);
            BindingAdapters.bindViewOnClick(this.save, mCallback2);
            BindingAdapters.bindViewOnClick(this.submit, mCallback3);
            BindingAdapters.bindViewOnClick(this.submit2, mCallback4);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        PunchCardActivity activity = this.activity;
        // Any click before setActivity, or after it is set to null, does nothing.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                activity.saveDraftWithCheck();
                break;
            // Both the submit text and the submit2 icon call submit with true, so they act the
            // same.
            case 3:
            case 4:
                activity.submit(true);
                break;
        }
    }
}
