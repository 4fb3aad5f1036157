/*
 * Binds the word-mould screen to a WordMouldActivity and turns a click on imageView into a call to
 * that activity's onBackPressed. The constructor maps the views, builds one click listener and
 * calls invalidateAll, which schedules executeBindings. executeBindings attaches the listener only
 * when dirty bit 0x2 is set. setActivity just stores the activity and marks bit 0x1. The click
 * handler reads the stored activity when the click happens, so the activity may be set before or
 * after the first bind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseActivityWordMouldBindingImpl extends CourseActivityWordMouldBinding implements ai.zile.app.course.listener.ClickConsumer.ClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.viewPager is the only view found by id, at index 2 of the bindings array; indices 0
        // and 1 come from the layout's tagged views.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;

    public CourseActivityWordMouldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 3-slot array, and the private constructor casts each slot to the
        // matching base-class field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseActivityWordMouldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, so nothing is watched for changes; bindings[0]
        // is the root SingeViewPagerParent and bindings[1] the image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ai.zile.app.course.view.SingeViewPagerParent) bindings[0]
            , (ai.zile.app.course.view.SingleViewPager) bindings[2]
            );
        // Clearing the tags removes the markers these two views were located by.
        this.imageView.setTag(null);
        this.viewPagerParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ai.zile.app.course.listener.ClickConsumer(this, 1);
        // invalidateAll replaces the all-ones initial mDirtyFlags with 0x2 and requests a rebind,
        // so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the activity variable id is accepted. A non-null object that isn't a
        // WordMouldActivity makes the cast throw ClassCastException; null passes through and
        // clears the activity.
        if (ai.zile.app.course.BindingVariables.activity == variableId) {
            setActivity((ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets only bit 0x1, so the listener is not attached again. A new activity still takes
            // effect because onItemClick reads activity when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.course.BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit another thread sets after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity activity = this.activity;
        // Bit 0x2 comes only from invalidateAll or the initial all-ones value, so the listener is
        // attached on the first bind and after each later invalidateAll, never by setActivity
        // alone.
        if ((dirtyFlags & 0x2L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.imageView, mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // activity is read once into a local, so the null check and the call see the same object.
        // A click before any activity is bound does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no observable fields, so there is no
        // change to react to.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
