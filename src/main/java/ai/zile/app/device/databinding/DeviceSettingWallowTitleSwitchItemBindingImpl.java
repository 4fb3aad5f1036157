/*
 * Binds a list-item layout, a title TextView and a SwitchButton under a LinearLayout root, to two
 * data-binding variables: an item click listener and a WallowSetting.Wapper. The constructor
 * resolves the views through mapBindings with the id-to-slot table, hands them to the parent, then
 * marks the binding dirty. The setters only store the variables. executeBindings clears the dirty
 * mask without touching any view, so the variables can be read from the binding but drive nothing
 * in the layout.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceSettingWallowTitleSwitchItemBindingImpl extends DeviceSettingWallowTitleSwitchItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.switchBtn, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DeviceSettingWallowTitleSwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceSettingWallowTitleSwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero mask makes hasPendingBindings return true until executeBindings
                // runs and resets it.
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id and returns false for any other id. A matched id with an object of
        // the wrong type throws ClassCastException from the cast.
        if (BR.itemClickListener == variableId) {
            setItem((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.wallowSetting == variableId) {
            setWallowSetting((ai.zile.app.device.bean.hw.DeviceControlEntity.WallowSetting.Wapper) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ai.zile.app.base.adapter.ItemClickListener Item) {
        // Only stores the listener: no dirty bit, notification or rebind follows.
        this.itemClickListener = Item;
    }
    @Override
    public void setWallowSetting(@Nullable ai.zile.app.device.bean.hw.DeviceControlEntity.WallowSetting.Wapper WallowSetting) {
        this.wallowSetting = WallowSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so no flag set in between can be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
