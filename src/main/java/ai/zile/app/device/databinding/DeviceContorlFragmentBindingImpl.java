/*
 * Wires the device control layout to its view fields. The constructor finds fourteen views, wraps
 * the four ViewStub placeholders in proxies, links those proxies back to this binding and
 * schedules a first pass. No view attribute here depends on a variable, so each pass only clears
 * the dirty flags and forwards execution to any stub that has already been inflated and produced
 * its own binding. The fragment passed to setFragment is only stored.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceContorlFragmentBindingImpl extends DeviceContorlFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the id-only views. Slot 0 is the root and no view is found by tag, so
        // the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDeciceStatus, 1);
        sViewsWithIds.put(R.id.deviceInfo, 2);
        sViewsWithIds.put(R.id.imageViewPower, 3);
        sViewsWithIds.put(R.id.textViewPower, 4);
        sViewsWithIds.put(R.id.imageViewWifi, 5);
        sViewsWithIds.put(R.id.textViewWifiName, 6);
        sViewsWithIds.put(R.id.lock, 7);
        sViewsWithIds.put(R.id.volume, 8);
        sViewsWithIds.put(R.id.viewStubDuyayaNoNetWork, 9);
        sViewsWithIds.put(R.id.viewStubDuyayaHi, 10);
        sViewsWithIds.put(R.id.viewStubDuyayaPlaying, 11);
        sViewsWithIds.put(R.id.viewStubDuyayaLock, 12);
        sViewsWithIds.put(R.id.volume_progressbar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DeviceContorlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 and the thirteen ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DeviceContorlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not slot order. So slot 1
        // (tvDeciceStatus) becomes relativeContainer, and slots 10, 12, 9 and 11 become hiStub,
        // lockStub, noNetworkStub and playingStub in that sequence.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10]), new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]), new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]), new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
                , (android.widget.ImageView) bindings[8]
                , (ai.zile.app.device.autoview.VolumeControll) bindings[13]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking each proxy to this binding lets an inflated stub create its own binding with
        // this binding's component.
        this.hiStub.setContainingBinding(this);
        this.lockStub.setContainingBinding(this);
        this.noNetworkStub.setContainingBinding(this);
        this.playingStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is ever set, and executeBindings never tests it. It just keeps
            // hasPendingBindings true until a pass runs.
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
        // Any other id returns false.
        if (ai.zile.app.device.BindingIds.fragment == variableId) {
            setFragment((ai.zile.app.device.main.control.DeviceControlFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ai.zile.app.device.main.control.DeviceControlFragment Fragment) {
        // Stored without a dirty bit or a rebind, since executeBindings never reads the fragment.
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding and is skipped. Once inflated, its
        // binding runs in the same pass as this one.
        if (hiStub.getBinding() != null) {
            executeBindingsOn(hiStub.getBinding());
        }
        if (lockStub.getBinding() != null) {
            executeBindingsOn(lockStub.getBinding());
        }
        if (noNetworkStub.getBinding() != null) {
            executeBindingsOn(noNetworkStub.getBinding());
        }
        if (playingStub.getBinding() != null) {
            executeBindingsOn(playingStub.getBinding());
        }
    }
}
