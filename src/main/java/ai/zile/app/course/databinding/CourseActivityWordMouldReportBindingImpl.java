/*
 * Binds the word-mould report screen to a WordMouldReportActivity and turns clicks on three views
 * into calls on it. imageBack calls onBackPressed, textExit calls reportExit and textNext calls
 * reportNext. The constructor builds three click listeners, numbered 1 to 3, and all of them go to
 * onItemClick, which switches on that number. executeBindings attaches the listeners only when
 * dirty bit 0x2 is set, and only invalidateAll sets that bit. setActivity marks bit 0x1, and the
 * handler reads the stored activity at click time, so each click reaches whichever activity is
 * current.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseActivityWordMouldReportBindingImpl extends CourseActivityWordMouldReportBinding implements ai.zile.app.course.listener.ClickConsumer.ClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seven views are found by id at indices 4 to 10. Indices 0 to 3 are the tagged views
        // rootFrame, imageBack, textNext and textExit, which the constructor later untags.
        sViewsWithIds.put(R.id.viewBackground, 4);
        sViewsWithIds.put(R.id.right_wrapper, 5);
        sViewsWithIds.put(R.id.img_right, 6);
        sViewsWithIds.put(R.id.center_wrapper, 7);
        sViewsWithIds.put(R.id.img_center, 8);
        sViewsWithIds.put(R.id.left_wrapper, 9);
        sViewsWithIds.put(R.id.img_left, 10);
    }
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;

    public CourseActivityWordMouldReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array, one slot for each index from 0 to 10 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CourseActivityWordMouldReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type. The arguments follow the base constructor's
        // parameter order, not index order, so bindings[7] comes first and bindings[0] second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootFrame.setTag(null);
        this.imageBack.setTag(null);
        this.textExit.setTag(null);
        this.textNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ai.zile.app.course.listener.ClickConsumer(this, 2);
        mCallback3 = new ai.zile.app.course.listener.ClickConsumer(this, 3);
        mCallback1 = new ai.zile.app.course.listener.ClickConsumer(this, 1);
        // Sets mDirtyFlags to 0x2, so the first executeBindings attaches all three listeners.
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
        // Accepts only the activity variable id and returns false for any other. A non-null object
        // of another type makes the cast throw.
        if (ai.zile.app.course.BindingVariables.activity == variableId) {
            setActivity((ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it, so a new activity does not
            // reattach listeners; they read mActivity when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.course.BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity activity = mActivity;
        // Each view gets its own listener. textNext is wired to mCallback3 and textExit to
        // mCallback2, matching the case numbers in onItemClick.
        if ((dirtyFlags & 0x2L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.imageBack, mCallback1);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.textNext, mCallback3);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.textExit, mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity activity = mActivity;
        // Every case checks the same local copy of mActivity, so a click before setActivity, or
        // after the activity is set to null, does nothing. A sourceId outside 1 to 3 matches no
        // case and is ignored.
        switch(sourceId) {
            case 1: {
                // activity
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // activity
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.reportExit();
                }
                break;
            }
            case 3: {
                // activity
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.reportNext();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so a field change never triggers
        // a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
