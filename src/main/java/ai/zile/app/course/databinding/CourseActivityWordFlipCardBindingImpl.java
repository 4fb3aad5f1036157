/*
 * Binds the word flip-card layout and sends taps on its image button to the activity's back
 * handling. mapBindings fills a 5-slot array from the id table plus the tagged root and button.
 * The constructor casts the id-bearing views into the superclass, keeps the root and button, makes
 * one ClickListener with id 1, and requests a full pass. That pass attaches the listener, and
 * onItemClick then calls onBackPressed on whichever activity is bound at click time. Dirty bits:
 * 0x1 marks a new activity, 0x4 a full rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardViewModel;
import ai.zile.app.course.lesson.sections.howto.view.MyRecyclerView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseActivityWordFlipCardBindingImpl extends CourseActivityWordFlipCardBinding implements ClickListener.ListenerAction{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids; slot 0 is the root and slot 1 the image button, giving 5 in
        // all.
        sViewsWithIds.put(R.id.tv_progress, 2);
        sViewsWithIds.put(R.id.tv_gold, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CourseActivityWordFlipCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CourseActivityWordFlipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-rebind bit and the only one executeBindings acts on.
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
            // The activity is registered under flipCardActivity, not a generic activity id, so a
            // caller using another variable id gets false back.
            if (BindingVariables.flipCardActivity == variableId) {
                setActivity((ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity) variable);
            }
            else if (BindingVariables.viewModel == variableId) {
                setViewModel((ai.zile.app.course.lesson.sections.game.flip.WordFlipCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 alone does not change the views, since executeBindings tests 0x4; the click
            // handler reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.flipCardActivity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WordFlipCardViewModel viewModel) {
        // Only stores the model; nothing in this class reads it.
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
            // Snapshot and clear under the lock so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, View viewInstance) {
        // localize variables for thread safety
        ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // callbackId is not checked: any id, including the 1 given to mCallback1, ends in
        // onBackPressed; a null activity drops the tap.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
