/*
 * Concrete how-to binding that maps the layout, takes the video player from slot 1 and the root
 * FrameLayout from slot 0, and runs the dirty-flag cycle. Its setters store the activity and the
 * view model without touching the flags. executeBindings only clears the flags, so no view is
 * updated from these variables.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.app.course.lesson.sections.howto.HowToViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseActivityHowtoBindingImpl extends CourseActivityHowtoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player has an id but no expression, so mapBindings places it at index 1 by this
        // entry.
        sViewsWithIds.put(R.id.video_player, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public CourseActivityHowtoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the player at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CourseActivityHowtoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so onFieldChange is never given a field to track.
        super(bindingComponent, root, 0
            , (ai.zile.app.course.view.CourseControlPlayer) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. Neither setter in this class sets any bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The activity is matched on BindingVariables.howToActivity and the view model on
        // BindingVariables.viewModel. An id that matches neither returns false, so the caller can
        // tell that the variable was not taken.
        if (BindingVariables.howToActivity == variableId) {
            setActivity((HowToActivity) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((HowToViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable HowToActivity Activity) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.activity = Activity;
    }
    @Override
    public void setViewModel(@Nullable HowToViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, and nothing is bound from them
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
