/*
 * Binds a text row. setText and setItemClickListener store their value and raise a dirty bit. A
 * later executeBindings pass copies the text onto textView, and on a full rebind it hooks
 * textView's clicks to clickListener. A click comes back through perform, which hands the current
 * text to the item click listener. Setters and the binding pass share the dirty bits, so every
 * read and write of them holds the instance lock.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ClickCommand;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.generated.callback.ViewClickConsumer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeviceLayoutBabyTermNoItemBindingImpl extends DeviceLayoutBabyTermNoItemBinding implements ViewClickConsumer.ViewClickHandler {
    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Views
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    // Dirty bits: 0x1 text, 0x2 item click listener, 0x4 full rebind
    private long dirtyFlags = -1L;
    @Nullable
    private final ClickCommand clickListener;

    static {
        // The divider is found by its id into slot 2 of the array that mapBindings fills, since
        // the constructor reads slot 0 as the root and slot 1 as the text view.
        viewIdIndexes.put(R.id.viewDivider3, 2);
    }

    public DeviceLayoutBabyTermNoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdIndexes));
    }

    private DeviceLayoutBabyTermNoItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (TextView) objects[1], (View) objects[2]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(view);
        // A single click consumer with id 1 calls back into perform; executeBindings attaches it
        // only when the full-rebind bit is set.
        clickListener = new ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 on its own selects every binding in
                // executeBindings, so no pending change is lost.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The text is registered under BR.item, not under a variable named text. Unknown ids
        // return false.
        if (BR.item == variableId) {
            setText((String) variable);
        }
        else if (BR.presenter == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during this pass raises
            // fresh bits for the next pass instead of having them wiped.
            this.dirtyFlags = 0L;
        }
        String Text = text;
        ItemClickListener ItemClickListener = itemClickListener;
        // Mask 0x5 means text changed or full rebind. For example, flags 0x2 (only the listener
        // changed) gives 0 and leaves the text alone, because perform reads the listener at click
        // time.
        long dirtyFlagsOrZero = (dirtyFlags & 0x5L);

        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.textView, this.clickListener);
        }
        if (dirtyFlagsOrZero != 0) {
            TextViewBindingAdapter.setText(this.textView, Text);
        }
    }

    @Override
    public final void perform(int viewId, @NonNull View view) {
        // Reads both fields at click time, so a listener or text set after the last pass is still
        // used; with no listener the click does nothing.
        ItemClickListener itemClickListener1 = itemClickListener;
        String Text = text;
        if (itemClickListener1 != null) {
            itemClickListener1.onItemClick(view, Text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and this
        // never asks for a rebind.
        return false;
    }
}
