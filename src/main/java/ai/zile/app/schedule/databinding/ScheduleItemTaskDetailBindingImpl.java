/*
 * Binds a detail row to task info in both directions and forwards clicks on the check-status view.
 * executeBindings reads the content name and album name whenever the item bit or the
 * full-invalidate bit is set. On full invalidation only, it installs the click handler and two
 * text watchers, and then it writes both names into their text views. The watchers copy edited
 * text back into the current task info, and onItemViewClick sends the clicked view and task info
 * to the adapter. All three paths read the taskInfo and adapter fields at the time they run, not
 * copies.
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
import androidx.databinding.InverseBindingListener;

public class ScheduleItemTaskDetailBindingImpl extends ScheduleItemTaskDetailBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only two ids are listed here. The other bound views are found by mapBindings through their
     * binding tags, which the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
            viewIdMap.put(R.id.tvNumber, 4);
            viewIdMap.put(R.id.ivCheckStatus, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // clickCallback
    @Nullable
    private final ViewClickConsumer checkStatusViewClickCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentNameWatcher = new InverseBindingListener() {
        // Reads the view's current text and stores it as the content name. When no task info is
        // set the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of taskInfo.contentName
            java.lang.String contentNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentNameView);
            // taskInfo
            ai.zile.app.schedule.bean.TaskDetail.TaskInfo taskInfo = ScheduleItemTaskDetailBindingImpl.this.taskInfo;
            // taskInfo != null
            boolean taskInfoJavaLangObjectNull = false;



            taskInfoJavaLangObjectNull = (taskInfo) != (null);
            if (taskInfoJavaLangObjectNull) {




                taskInfo.setContentName(((java.lang.String) contentNameGet));
            }
        }
    };
    private InverseBindingListener albumNameWatcher = new InverseBindingListener() {
        // Mirrors contentNameWatcher for the album name view, storing the text through
        // setAlbumName when task info is present.
        @Override
        public void onChange() {

            java.lang.String contentNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(albumNameView);

            ai.zile.app.schedule.bean.TaskDetail.TaskInfo taskInfo = ScheduleItemTaskDetailBindingImpl.this.taskInfo;

            boolean taskInfoJavaLangObjectNull = false;
            taskInfoJavaLangObjectNull = (taskInfo) != (null);
            if (taskInfoJavaLangObjectNull) {
                taskInfo.setAlbumName(((java.lang.String) contentNameGet));
            }
        }
    };

    // long field to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public ScheduleItemTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root in slot 0 plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ScheduleItemTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in constructor parameter order: slot 5 as status, 3 as check-status, 1
        // as content name, 2 as album name, 4 as number.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the views that mapBindings found by tag.
        this.checkStatusView.setTag(null);
        this.contentNameView.setTag(null);
        this.albumNameView.setTag(null);

        setRootTag(root);
        // listeners
        checkStatusViewClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that installs the click handler and watchers. It also falls
                // inside the 0x6 mask, so the text is refreshed as well.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the adapter bit 0x1 that no binding reads, reports pending
            // work.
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
            setTaskInfo((ai.zile.app.schedule.bean.TaskDetail.TaskInfo) variable);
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
    public void setTaskInfo(@Nullable ai.zile.app.schedule.bean.TaskDetail.TaskInfo TaskInfo) {
        this.taskInfo = TaskInfo;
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
            // Copying and clearing under the lock keeps bits that a concurrent setter adds for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        ai.zile.app.schedule.bean.TaskDetail.TaskInfo taskInfo = this.taskInfo;
        java.lang.String albumNameViewTaskInfoGetAlbumName = null;
        java.lang.String contentNameViewTaskInfoGetContentName = null;

        // 0x6 combines the item bit 0x2 and the invalidate bit 0x4. For example, after setTaskInfo
        // alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so both names are read. With a null
        // item both stay null and the text views are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (taskInfo != null) {
                    // read taskInfo.albumName
                    albumNameViewTaskInfoGetAlbumName = taskInfo.getAlbumName();
                    // read taskInfo.contentName
                    contentNameViewTaskInfoGetContentName = taskInfo.getContentName();
                }
        }
        // Runs only on full invalidation, so the watchers and click handler are installed once per
        // invalidateAll, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.bindViewOnClick(this.checkStatusView, checkStatusViewClickCallback);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentNameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentNameWatcher);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.albumNameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, albumNameWatcher);
        }
        // This runs after the watchers are installed, so a changed text here can fire them and
        // write the same string back into taskInfo.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameView, contentNameViewTaskInfoGetContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumNameView, albumNameViewTaskInfoGetAlbumName);
        }
    }
    // callback impls
    @Override
    public final void onItemViewClick(int position, android.view.View view) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        // taskInfo
        ai.zile.app.schedule.bean.TaskDetail.TaskInfo taskInfo = this.taskInfo;



        // Without an adapter the click is ignored. A null taskInfo is passed through unchanged.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClick(view, taskInfo);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): taskInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
