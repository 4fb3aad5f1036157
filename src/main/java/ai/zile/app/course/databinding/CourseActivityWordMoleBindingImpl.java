/*
 * Binds the mole game layout and turns a tap on its image view into a back press on the bound
 * activity. mapBindings fills 9 slots: the root in 0, the tagged AppCompatImageView in 1, and the
 * id table's views in 2 to 8. The constructor casts the mole and marker views into the superclass,
 * keeps the root and image, creates one ClickListener with id 1 and calls invalidateAll, whose
 * pass attaches the listener. Dirty bits are 0x1 for the activity and 0x4 for a full rebind, read
 * and cleared under the instance lock.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.word.mole.WordMoleViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseActivityWordMoleBindingImpl extends CourseActivityWordMoleBinding implements ClickListener.ListenerAction{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_relative_center, 2);
        sViewsWithIds.put(R.id.view_relative_right, 3);
        sViewsWithIds.put(R.id.view_relative_left, 4);
        sViewsWithIds.put(R.id.mole_view_1, 5);
        sViewsWithIds.put(R.id.mole_view_2, 6);
        sViewsWithIds.put(R.id.mole_view_3, 7);
        sViewsWithIds.put(R.id.mole_view_4, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CourseActivityWordMoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CourseActivityWordMoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Moles take slots 5 to 8 in order; the three marker views are passed as 2, 4, 3 because
        // the superclass order is center, left, right while the table numbers right before left.
        super(bindingComponent, root, 0
                , (ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView) bindings[5]
                , (ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView) bindings[6]
                , (ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView) bindings[7]
                , (ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView) bindings[8]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites pending bits with 0x4, the only bit executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the moleActivity and viewModel ids are accepted; others return false without
            // touching any field.
            if (BindingVariables.moleActivity == variableId) {
                setActivity((ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity) variable);
            }
            else if (BindingVariables.viewModel == variableId) {
                setViewModel((ai.zile.app.course.lesson.sections.word.mole.WordMoleViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Marks 0x1 and schedules a pass, though the pass only reinstalls listeners on 0x4;
            // the tap handler reads the field when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.moleActivity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WordMoleViewModel viewModel) {
        // Stores the model; no code in this class reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing before applying lets hasPendingBindings report false once the snapshot is
            // taken.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reattaching on every full pass sets the same listener instance each time, so
            // repeated passes leave one listener in place.
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, View viewInstance) {
        // localize variables for thread safety
        ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // Every callbackId goes here; with only mCallback2 created, that is always id 1. A null
        // activity means the tap does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
