/*
 * Binds the minute row. The setters store the listener or the minute value and raise dirty bits.
 * On a full rebind, executeBindings attaches clickListener to the root layout. When the row is
 * tapped, perform hands the current minute value to the listener. The text views and the icon get
 * no values here. Dirty bits shared with the binding pass are read and changed under the instance
 * lock.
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

public class DeviceSettingWallowMinuteItemBindingImpl extends DeviceSettingWallowMinuteItemBinding implements ViewClickConsumer.ViewClickHandler {
    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Views
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ClickCommand clickListener;
    // Dirty bits: 0x1 item click listener, 0x2 minute, 0x4 full rebind
    private long dirtyFlags = -1L;

    static {
        // The title, minute text and icon are found by id into slots 1, 2 and 3 of the four-slot
        // array; slot 0 is left for the root.
        viewIdIndexes.put(R.id.title, 1);
        viewIdIndexes.put(R.id.minute, 2);
        viewIdIndexes.put(R.id.iv_use_time_ic, 3);
    }

    public DeviceSettingWallowMinuteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdIndexes));
    }

    private DeviceSettingWallowMinuteItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order differs from parameter order: icon comes from slot 3, minuteView from slot 2
        // and titleView from slot 1.
        super(bindingComponent, view, 0, (ImageView) objects[3], (TextView) objects[2], (TextView) objects[1]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // A single consumer with id 1 serves the whole row and calls back into perform.
        clickListener = new ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the pending bits is enough, because only 0x4 is acted on when binding.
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
        // The listener is matched by BR.itemClickListener and the minute by BR.item; unknown ids
        // return false.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setMinute((DeviceControlEntity.WallowSetting.MinuteWapper) variable);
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
    public void setMinute(@Nullable DeviceControlEntity.WallowSetting.MinuteWapper Minute) {
        this.minute = Minute;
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
            // Snapshot and clear under the lock, so changes made during the pass raise bits for
            // the next one.
            this.dirtyFlags = 0L;
        }
        ItemClickListener ItemClickListener = itemClickListener;
        DeviceControlEntity.WallowSetting.MinuteWapper Minute = minute;

        if ((dirtyFlags & 0x4L) != 0) {
            // Clicks go to the root layout rather than a child view, so taps on the row reach
            // perform; bits 0x1 and 0x2 alone skip this.
            BindingAdapters.bindViewOnClick(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public final void perform(int viewId, @NonNull View view) {
        // Reads the listener and minute when the tap happens; with no listener nothing is called.
        ItemClickListener itemClickListener1 = itemClickListener;
        DeviceControlEntity.WallowSetting.MinuteWapper Minute = minute;
        if (itemClickListener1 != null) {
            itemClickListener1.onItemClick(view, Minute);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
