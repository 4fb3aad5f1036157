/*
 * Binds the word-repeat detail layout, which has no binding expressions. It locates the five views
 * that carry ids, hands them to the base class, and keeps the fragment variable only as a stored
 * reference. The dirty-flag cycle still runs: invalidateAll marks flag 1 and requests a rebind,
 * and executeBindings only clears the flags, so hasPendingBindings turns false after the first
 * pass.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import ai.zile.app.course.BR;
import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseFragmentWordRepeatDetailBindingImpl extends CourseFragmentWordRepeatDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by tag; slots 1 to 5 are the views with these ids, matching
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.relativeContent, 1);
        sViewsWithIds.put(R.id.imageViewContent, 2);
        sViewsWithIds.put(R.id.imageViewPic, 3);
        sViewsWithIds.put(R.id.textViewIndex, 4);
        sViewsWithIds.put(R.id.textViewWord, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CourseFragmentWordRepeatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseFragmentWordRepeatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the content image is slot 2, while the
        // container the base lists third is slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Ids other than fragment return false.
        if (BR.fragment == variableId) {
            setFragment((RepeatWordDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RepeatWordDetailFragment Fragment) {
        // Only stores the reference: no flag is set and no rebind is requested, since no view
        // depends on it, so hasPendingBindings is unaffected.
        this.fragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole pass, as the layout has no value to write.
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
