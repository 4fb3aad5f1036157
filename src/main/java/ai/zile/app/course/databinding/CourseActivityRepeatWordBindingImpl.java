/*
 * Wires the repeat-word screen's back button to a RepeatWordActivity. The constructor resolves
 * three view slots, creates one ClickConsumer numbered 1 and invalidates. The first
 * executeBindings hands that consumer to BindingAdapters.bindViewOnClick for ivBack. A click
 * reaches onItemClick, which calls the current activity's onBackPressed when one is set.
 * mDirtyFlags holds bit 0x1 for an activity change and 0x4 for a full invalidate.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.view.SingleViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseActivityRepeatWordBindingImpl extends CourseActivityRepeatWordBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final ViewClickConsumer mCallback;

    /**
     * All bits are set until invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CourseActivityRepeatWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseActivityRepeatWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots means no view-model field is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (SingleViewPager) bindings[2]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 is the only bit executeBindings acts on, so dropping an
            // earlier 0x1 loses no work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.repeatWordActivity == variableId) {
            setActivity((ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ai.zile.app.course.lesson.sections.word.repeat.RepeatWordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 is not read by executeBindings. The new activity takes effect because
            // onItemClick reads the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.repeatWordActivity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ai.zile.app.course.lesson.sections.word.repeat.RepeatWordViewModel ViewModel) {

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
            // Snapshot and clear under the lock, so changes arriving mid-bind set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity activity = this.activity;
        // The consumer is bound once, on a full invalidate; later setActivity calls leave only 0x1
        // and skip this.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.ivBack, this.mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;


        // sourceId is ignored as there is a single consumer; a click while no activity is set does
        // nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }
}
