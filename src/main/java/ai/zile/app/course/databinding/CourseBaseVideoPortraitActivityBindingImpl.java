/*
 * Maps the portrait video layout's three views and keeps a VideoPortraintActivity reference. The
 * views are a RelativeLayout root, a CoursePortraitControlPlayer and a jump TextView. No view is
 * bound to data: invalidateAll sets a dirty flag and executeBindings only clears it. setVariable
 * accepts the videoActivity id and stores the activity through setActivity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseBaseVideoPortraitActivityBindingImpl extends CourseBaseVideoPortraitActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // player and tvJump are found by id at indices 1 and 2; index 0 is the tagged root, which
        // becomes rootLayout.
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.tvJump, 2);
    }

    public CourseBaseVideoPortraitActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseBaseVideoPortraitActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings are passed in the base constructor's order (root, jump view, player), not
        // in index order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (ai.zile.app.course.view.CoursePortraitControlPlayer) bindings[1]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class defines; no step depends on which bit is set
                // beyond hasPendingBindings seeing a non-zero value.
                mDirtyFlags = 0x2L;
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
        if (ai.zile.app.course.BindingVariables.videoActivity == variableId) {
            setActivity((ai.zile.app.course.base.VideoPortraintActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.base.VideoPortraintActivity Activity) {
        // Stores the activity only. With no dirty bit or rebind, a new activity changes nothing on
        // screen.
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
