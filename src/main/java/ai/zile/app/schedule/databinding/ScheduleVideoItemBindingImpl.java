/*
 * Concrete binding for the video item, laid out like the listening item: the RelativeLayout root
 * at slot 0 and the WebView found by id at slot 1. setVariable routes BR.adapter and BR.params to
 * setters that only assign fields, without setting dirty bits or scheduling a rebind.
 * executeBindings just takes and clears the flags, so binding changes no view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.PunchVideoBeanParams;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleVideoItemBindingImpl extends ScheduleVideoItemBinding{
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    private static final SparseIntArray viewsIds = new SparseIntArray();
    static {
        viewsIds.put(R.id.showdiarys, 1);
    }

    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    @NonNull
    private final RelativeLayout rlContainer;


    public ScheduleVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 covers the root at slot 0 and the WebView mapped to slot 1 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsIds));
    }
    private ScheduleVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(WebView) bindings[1]);

        this.rlContainer=(RelativeLayout) bindings[0];
        rlContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value works here, since executeBindings tests no bit; it keeps
            // hasPendingBindings true until the scheduled rebind clears it.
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
        }else if (BR.params == variableId) {
            setVideoParams((PunchVideoBeanParams) variable);
        } else {
            // Returning false for other ids lets the caller see that this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
    public void setAdapter(@Nullable ItemClickListener adapter) {
        mAdapter = adapter;
    }

    public void setVideoParams(@Nullable PunchVideoBeanParams videoParams){
        // Stores the reference without notifyPropertyChanged or requestRebind, so observers of
        // BR.params are not told of the change.
        punchVideoBeanParams=videoParams;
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
