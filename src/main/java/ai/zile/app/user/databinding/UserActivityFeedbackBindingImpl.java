/*
 * Binds the feedback layout to a FeedbackActivity with a single action: a click on the back
 * container calls onBackPressed. The constructor finds six views, clears the binding tag on the
 * two tagged ones, and creates one IndexedViewConsumer, which the first full rebind attaches on
 * bit 0x4 of mDirtyFlags. setActivity sets bit 0x1 and schedules a rebind, but executeBindings
 * acts only on 0x4, and the click handler reads the activity when the click happens.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserActivityFeedbackBindingImpl extends UserActivityFeedbackBinding implements IndexedViewConsumer.IndexedViewHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backListener;
    // property
    private long mDirtyFlags = -1L;

    public UserActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 slots: 0 the root, 1 layoutBack, and 2 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutBack.setTag(null);
        setRootTag(root);
        this.backListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both BR.activity and BR.viewModel are accepted and return true; any other id returns
        // false.
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.user.feedback.FeedbackActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ai.zile.app.user.feedback.FeedbackModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.user.feedback.FeedbackActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Stores the model only: it sets no dirty bit, sends no notifyPropertyChanged, requests no
     * rebind, and executeBindings never reads it.
     */
    public void setViewModel(@Nullable ai.zile.app.user.feedback.FeedbackModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock keeps a concurrent setActivity from being lost
            // between the two steps.
            mDirtyFlags = 0;
        }
        // field references
        ai.zile.app.user.feedback.FeedbackActivity activity = this.activity;
        // Example: the first pass after construction sees 0x4 and attaches backListener; a later
        // setActivity yields 0x1 and nothing is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.layoutBack, this.backListener);
        }
    }

    @Override
    public final void onIndexedView(int index, android.view.View view) {
        // Only one callback exists here, so any index goes back
        ai.zile.app.user.feedback.FeedbackActivity viewModel = activity;
        boolean viewModelNotNull = (viewModel != null ? true : false);
        if (viewModelNotNull) {
            viewModel.onBackPressed();
        }
    }

    // flag mapping
    //   flag 0 (0x1L): activity
    //   flag 2 (0x4L): null
    // end
    // [End] flag mapping

}
