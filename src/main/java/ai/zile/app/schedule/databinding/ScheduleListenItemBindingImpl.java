/*
 * Concrete binding for the listening item: slot 0 of the mapped views is the RelativeLayout root,
 * and slot 1 is the WebView found by id. setVariable routes BR.adapter and BR.params to plain
 * setters that only store the value, so setting them neither marks anything dirty nor schedules a
 * rebind. executeBindings just clears the flags, and no view reads the stored values.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.PunchListeningBeanParams;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleListenItemBindingImpl extends ScheduleListenItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    private static final SparseIntArray viewsIds = new SparseIntArray();
    static {
        // One id maps to slot 1; with the root at slot 0, the mapBindings array below has length
        // 2.
        viewsIds.put(R.id.showdiarys, 1);
    }

    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    @NonNull
    private final RelativeLayout rlContainer;

    public ScheduleListenItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsIds));
    }
    private ScheduleListenItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(WebView) bindings[1]);

        this.rlContainer=(RelativeLayout) bindings[0];
        rlContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value only needs to be nonzero, because hasPendingBindings tests for zero and
            // executeBindings reads no bit. After construction this reports a pending bind until
            // the first rebind runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((ItemClickListener) variable);
        }else if(BR.params==variableId){
            setListeningParams((PunchListeningBeanParams)variable);
        } else {
            // Unknown ids return false so the caller can tell the variable was not taken; a value
            // of the wrong type for adapter or params throws ClassCastException in the casts
            // above.
            variableSet = false;
        }
        return variableSet;
    }
    public void setAdapter(@Nullable ItemClickListener adapter) {
        mAdapter = adapter;
    }

    public void setListeningParams(@Nullable PunchListeningBeanParams listeningBeanParams){
        // Plain assignment without notifyPropertyChanged or requestRebind, so listeners on
        // BR.params are not told of the change.
        this.punchListeningBeanParams=listeningBeanParams;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }




}
