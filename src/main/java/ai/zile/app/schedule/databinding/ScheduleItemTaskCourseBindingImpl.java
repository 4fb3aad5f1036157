/*
 * Binds one course task row layout to a course item and a click listener. The constructor collects
 * the views into an array, passes the children to the superclass and builds one click handler for
 * the root layout. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and attaches the handler only on full invalidation. A
 * click reaches onItemViewClick, which passes the view and the current course item to the adapter
 * when one is set.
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

public class ScheduleItemTaskCourseBindingImpl extends ScheduleItemTaskCourseBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots in the bindings array, with the root in slot 0. The slot numbers
     * must line up with the casts in the private constructor. For example, ARCProgress is slot 6
     * and is cast to the progress view.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
            viewIdMap.put(R.id.guideLine1, 1);
            viewIdMap.put(R.id.tvTitle, 2);
            viewIdMap.put(R.id.tvDesc, 3);
            viewIdMap.put(R.id.tvPosition, 4);
            viewIdMap.put(R.id.ivCheckStatus, 5);
            viewIdMap.put(R.id.ARCProgress, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // clickCallback
    @Nullable
    private final ViewClickConsumer clickCallback;

    // long field to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public ScheduleItemTaskCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ScheduleItemTaskCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ai.zile.app.schedule.autoview.ARCProgress) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // Sets the 0x4 bit so the first executeBindings pass attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Since only 0x4 is acted on, losing pending 0x1
                // or 0x2 bits has no effect.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The setter bits 0x1 and 0x2 also make this true, although executeBindings does not
            // use them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails at the cast.
        if (BR.presenter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setCourseTaskDetail((ai.zile.app.schedule.bean.CourseTaskDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // No binding reads the 0x1 bit; it only marks the binding as pending until the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setCourseTaskDetail(@Nullable ai.zile.app.schedule.bean.CourseTaskDetail CourseTaskDetail) {
        this.courseTaskDetail = CourseTaskDetail;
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass rather than having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        ai.zile.app.schedule.bean.CourseTaskDetail courseTaskDetail = this.courseTaskDetail;

        // Only full invalidation attaches the handler again. A new adapter or item takes effect
        // without it because the click reads the fields at click time.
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
        // courseTaskDetail
        ai.zile.app.schedule.bean.CourseTaskDetail courseTaskDetail = this.courseTaskDetail;



        // The click is dropped when no adapter is set. A null course item is still passed on.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClick(view, courseTaskDetail);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): courseTaskDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
