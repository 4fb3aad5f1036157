/*
 * Binds the add-time row. The setters store the listener or the add-time value and raise dirty
 * bits. On a full rebind, executeBindings attaches clickListener to iconView. A tap on the icon
 * reaches perform, which passes the current add-time value to the item click listener. No text or
 * image is set from the data here, and the dirty bits are guarded by the instance lock.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ClickCommand;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.generated.callback.ViewClickConsumer;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceSettingWallowAddtimeItemBindingImpl extends DeviceSettingWallowAddtimeItemBinding implements ViewClickConsumer.ViewClickHandler {
    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Views
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    // Dirty bits: 0x1 item click listener, 0x2 add time, 0x4 full rebind
    private long dirtyFlags = -1L;
    @Nullable
    private final ClickCommand clickListener;

    static {
        // The title is found by id into slot 2, while the constructor reads slot 0 as the root and
        // slot 1 as the icon.
        viewIdIndexes.put(R.id.title, 2);
    }

    public DeviceSettingWallowAddtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdIndexes));
    }

    private DeviceSettingWallowAddtimeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ImageView) objects[1], (TextView) objects[2]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        iconView.setTag(null);
        setRootTag(view);
        // A single consumer with id 1 serves the icon and calls back into perform.
        clickListener = new ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is acted on in executeBindings, so replacing the pending bits drops no
            // binding.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The listener is registered under BR.itemClickListener and the value under BR.item; any
        // other id returns false.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setAddTime((DeviceControlEntity.WallowSetting.AddWapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setAddTime(@Nullable DeviceControlEntity.WallowSetting.AddWapper AddTime) {
        this.addTime = AddTime;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so setter calls during the pass are kept for the
            // next one.
            this.dirtyFlags = 0L;
        }
        ItemClickListener ItemClickListener = itemClickListener;
        DeviceControlEntity.WallowSetting.AddWapper AddTime = addTime;

        // Bits 0x1 and 0x2 on their own do nothing here. For example, flags 0x2 after setAddTime
        // skips this block, since perform reads the value at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.iconView, this.clickListener);
        }
    }

    @Override
    public final void perform(int viewId, @NonNull View view) {
        // Reads the current fields at click time; with no listener the tap is ignored.
        ItemClickListener itemClickListener1 = itemClickListener;
        DeviceControlEntity.WallowSetting.AddWapper AddTime = addTime;
        if (itemClickListener1 != null) {
            itemClickListener1.onItemClick(view, AddTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
