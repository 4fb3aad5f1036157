/*
 * Binds the mother-password settings layout to its activity and routes clicks on the action text
 * to that activity. The five views are mapped once from the root into an array of slots that the
 * private constructor hands to the base binding. State is a dirty-flag long, guarded by
 * synchronizing on this: invalidateAll sets bit 0x2, setActivity sets bit 0x1, and executeBindings
 * reads and clears both. On a pass with 0x2 set, the single click callback is attached to the
 * action text.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.generated.callback.ViewClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceActivityMotherpasswordBindingImpl extends DeviceActivityMotherpasswordBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 1, the action text, is absent from this map because it is located by its layout tag
        // rather than by id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.id_title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    // views
    @NonNull
    private final LinearLayoutHolder mRootContainerHolder = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    private long mDirtyFlags = -1L;

    public DeviceActivityMotherpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, slots 0 to 4, which the private constructor
        // reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private DeviceActivityMotherpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; executeBindings only
            // tests 0x2, so nothing is lost.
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
        // Any other id returns false, and a value of another type fails the cast with
        // ClassCastException.
        if (ai.zile.app.device.BindingIds.activity == variableId) {
            setActivity((ai.zile.app.device.setting.MotherPasswordSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.device.setting.MotherPasswordSettingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // No bound view depends on bit 0x1, so setting an activity triggers no rebinding work;
            // perform picks up the new activity because it reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.device.BindingIds.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The action text's listener is attached once, on the full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvAction, mCallback1);
        }
    }

    /**
     * The action text ("更改密码") opens the change-password screen.
     */
    @Override
    public final void perform(int sourceId, View view) {
        // The field is read into a local once, so the null check and the call see the same value;
        // if no activity is set, the click does nothing.
        ai.zile.app.device.setting.MotherPasswordSettingActivity activity = this.activity;
        if (activity != null) {
            activity.showChangePasswordFragment();
        }
    }
}
