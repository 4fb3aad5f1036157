/*
 * Binds one task row layout to an item object and a click listener. The constructor collects the
 * layout's views into an array, passes the child views to the superclass and builds one click
 * handler for the root layout. The setters store a variable, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits, and it attaches the click handler only when the
 * full-invalidate bit is set. A click comes back through onItemViewClick, which passes the clicked
 * view and the current item to the adapter when one is set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemTaskBindingImpl extends ScheduleItemTaskBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root, so the ids start at 1,
     * and each slot must match the cast at the same index in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
            viewIdMap.put(R.id.guideLine1, 1);
            viewIdMap.put(R.id.tvTitle, 2);
            viewIdMap.put(R.id.tvDesc, 3);
            viewIdMap.put(R.id.tvCount, 4);
            viewIdMap.put(R.id.tvPosition, 5);
            viewIdMap.put(R.id.ivCheckStatus, 6);
            viewIdMap.put(R.id.ARCProgress, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // clickCallback
    @Nullable
    private final ViewClickConsumer clickCallback;

    // long field to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public ScheduleItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root in slot 0 plus the seven ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ScheduleItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ai.zile.app.schedule.autoview.ARCProgress) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // Sets the 0x4 bit so the first executeBindings attaches the click handler to the root
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Because executeBindings checks only 0x4,
                // dropping any pending 0x1 or 0x2 bits changes nothing.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 and 0x2, even though executeBindings does nothing
            // for them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than presenter and item return false so the caller knows the variable was not
        // applied. A value of the wrong type fails at the cast.
        if (BR.presenter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setTaskDetail((ai.zile.app.schedule.bean.TaskDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // No binding reads the 0x1 bit, so it only keeps hasPendingBindings true until the
            // next executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setTaskDetail(@Nullable ai.zile.app.schedule.bean.TaskDetail TaskDetail) {
        this.taskDetail = TaskDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            // The bits are copied and cleared under the lock, so a setter running during this pass
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        ai.zile.app.schedule.bean.TaskDetail taskDetail = this.taskDetail;

        // A new adapter or item does not need the handler attached again, because onItemViewClick
        // reads the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.bindViewOnClick(this.rootLayout, clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemViewClick(int position, android.view.View view) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        // taskDetail
        ai.zile.app.schedule.bean.TaskDetail taskDetail = this.taskDetail;



        // With no adapter the click is ignored. A null item is passed on unchanged.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClick(view, taskDetail);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): taskDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
