/*
 * Binds the punch-card dialog layout and routes four clicks to the current PunchCardDialog. The
 * constructor gives each clickable view a PositionClickListener that carries a fixed position and
 * points back to this binding. onItemViewClick switches on that position to dismiss, share to a
 * friend, share to a space or copy a link. Listeners are attached only when invalidateAll's 0x2
 * flag is pending. setPunchCardDialog sets just 0x1, so replacing the dialog swaps the click
 * target without reattaching listeners.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.punchcard.dialog.PunchCardDialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleAchievementPunchCardDialogBindingImpl extends ScheduleAchievementPunchCardDialogBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is located by id here (slot 5). Slots 1 to 4 and the root fill the
        // rest of the six-slot array.
        sViewsWithIds.put(R.id.showdiarys, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback8;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback7;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback5;

    public ScheduleAchievementPunchCardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScheduleAchievementPunchCardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the public image view and slot 5 the public web view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (WebView) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 4);
        mCallback6 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that triggers listener attachment; 0x1 only records that the
                // dialog variable changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.punchCardDialog == variableId) {
            setPunchCardDialog((PunchCardDialog) variable);
        }
        else {
            // Any id other than punchCardDialog is rejected with false, so the caller can tell
            // this binding does not hold that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPunchCardDialog(@Nullable PunchCardDialog PunchCardDialog) {
        this.mPunchCardDialog = PunchCardDialog;
        synchronized(this) {
            // Only bit 0x1 is added. Since no view shows the dialog's data, the rebind it
            // schedules skips listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.punchCardDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PunchCardDialog punchCardDialog = mPunchCardDialog;
        // Worked case: after construction the flags are 0x2, so all four listeners are attached. A
        // later setPunchCardDialog leaves 0x1, and 0x1 & 0x2 == 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.imageView, mCallback5);
            BindingAdapters.bindViewOnClick(this.mboundView2, mCallback6);
            BindingAdapters.bindViewOnClick(this.mboundView3, mCallback7);
            BindingAdapters.bindViewOnClick(this.mboundView4, mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemViewClick(int position, View view) {
        // The dialog is read fresh on each click, so clicks before setPunchCardDialog, or after it
        // is set to null, do nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                PunchCardDialog punchCardDialog = mPunchCardDialog;
                if (punchCardDialog != null) {
                    punchCardDialog.dismiss();
                }
                break;
            }
            case 2: {
                PunchCardDialog punchCardDialog = mPunchCardDialog;
                if (punchCardDialog != null) {
                    punchCardDialog.shareToFriend();
                }
                break;
            }
            case 3: {
                PunchCardDialog punchCardDialog = mPunchCardDialog;
                if (punchCardDialog != null) {
                    punchCardDialog.shareToSpace();
                }
                break;
            }
            case 4: {
                PunchCardDialog punchCardDialog = mPunchCardDialog;
                if (punchCardDialog != null) {
                    punchCardDialog.copyLink();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): punchCardDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
