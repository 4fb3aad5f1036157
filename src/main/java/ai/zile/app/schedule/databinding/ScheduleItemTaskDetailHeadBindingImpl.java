/*
 * Binds a task detail header to a header item and gives its left and right layouts separate click
 * handlers. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings reads the number and title when the item bit or the full-invalidate bit is set.
 * It attaches both click handlers only on full invalidation and then writes the texts. Clicks on
 * either side reach onItemViewClick, which switches on the handler's position and passes the view
 * and the current header to the adapter.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemTaskDetailHeadBindingImpl extends ScheduleItemTaskDetailHeadBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * CL and guideLine are the only ids listed. The remaining slots are found by mapBindings
     * through binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
            viewIdMap.put(R.id.CL, 5);
            viewIdMap.put(R.id.guideLine, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout2;
    // clickCallback
    @Nullable
    private final ViewClickConsumer leftClickCallback;
    @Nullable
    private final ViewClickConsumer rightClickCallback;

    // long field to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public ScheduleItemTaskDetailHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ScheduleItemTaskDetailHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 5 as root constraint layout, 3
        // left, 6 guideline, 4 right, 2 number, 1 title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]

       , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.leftLayout.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.rightLayout.setTag(null);
        this.numberView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // listeners
        leftClickCallback = new PositionClickListener(this, 1);
        // Positions 1 and 2 tell the two handlers apart in onItemViewClick's switch.
        rightClickCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 triggers attaching both click handlers, and because it lies in the 0x6 mask
                // it also refreshes the texts.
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
        // Unknown ids return false. A value of the wrong type fails at the cast.
        if (BR.presenter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setTaskDetailHead((ai.zile.app.schedule.bean.TaskDetailHead) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setTaskDetailHead(@Nullable ai.zile.app.schedule.bean.TaskDetailHead TaskDetailHead) {
        this.taskDetailHead = TaskDetailHead;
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
            // Copying and clearing under the lock means bits set by a concurrent setter survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        ai.zile.app.schedule.bean.TaskDetailHead taskDetailHead = this.taskDetailHead;
        java.lang.String titleViewTaskDetailHeadGetTitle = null;
        java.lang.String numberViewTaskDetailHeadGetNumber = null;

        // For example, after setTaskDetailHead alone the flags are 0x2, and 0x2 & 0x6 is nonzero,
        // so the number and title are read. A null header leaves both null, which clears the text
        // views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (taskDetailHead != null) {
                    // read taskDetailHead.number
                    numberViewTaskDetailHeadGetNumber = taskDetailHead.getNumber();
                    // read taskDetailHead.title
                    titleViewTaskDetailHeadGetTitle = taskDetailHead.getTitle();
                }
        }
        // Only full invalidation attaches the click handlers. A new header or adapter is picked up
        // at click time without attaching them again.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.bindViewOnClick(this.leftLayout, leftClickCallback);
                BindingAdapters.bindViewOnClick(this.rightLayout, rightClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, numberViewTaskDetailHeadGetNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewTaskDetailHeadGetTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemViewClick(int position, android.view.View view) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        // taskDetailHead
        ai.zile.app.schedule.bean.TaskDetailHead taskDetailHead = this.taskDetailHead;
        // adapter != null
        boolean adapterJavaLangObjectNull2 = false;

        // Case 1 is the left layout and case 2 the right one. Both branches currently make the
        // same call, so the adapter cannot tell the sides apart except through the view argument.
        // Any other position is ignored.
        switch(position) {
            case 1: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {



                    adapter.onItemClick(view, taskDetailHead);
                }
                break;
            }
            case 2: {
                adapterJavaLangObjectNull2 = (adapter) != (null);
                if (adapterJavaLangObjectNull2) {



                    adapter.onItemClick(view, taskDetailHead);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): taskDetailHead
        flag 2 (0x4L): null
    flag mapping end*/
}
