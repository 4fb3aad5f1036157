/*
 * Connects the reading-report screen's views to a ReadingReportActivity. The constructor resolves
 * the layout's views into an array, passes them to the superclass fields and creates three click
 * listeners numbered 1 to 3. The first executeBindings attaches them to ivShare, ivBack and
 * mboundView3. A click comes back through onItemClick, which reads the activity at that moment and
 * calls reportExit, reportNext or finish. mDirtyFlags is the state shared between the setters and
 * executeBindings, and the methods touch it only inside synchronized blocks.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CourseActivityReadReportBindingImpl extends CourseActivityReadReportBinding implements ClickListener.ListenerAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_relative_center, 4);
        sViewsWithIds.put(R.id.bg_line_end_reading, 5);
        sViewsWithIds.put(R.id.container_book_end_reding, 6);
        sViewsWithIds.put(R.id.iv_cover_story, 7);
        sViewsWithIds.put(R.id.tv_title_story, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * records an activity change and 0x2 a full rebind, which is the only bit executeBindings acts
     * on.
     */
    private long mDirtyFlags = -1L;

    public CourseActivityReadReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseActivityReadReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                View root,
                                                Object[] bindings) {
        // The 0 is the number of observable fields watched, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (View) bindings[4]
        );
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // The ids 1, 2 and 3 are the sourceId values onItemClick switches on; executeBindings
        // gives 1 to ivShare, 2 to ivBack and 3 to mboundView3.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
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
        if (BindingVariables.readingReportActivity == variableId) {
            setActivity((ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 is read by no branch of executeBindings, so the requested rebind changes no
            // views. The new activity still takes effect because each click reads the field when
            // it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.readingReportActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so that a change arriving mid-bind sets a fresh
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity activity = this.activity;
        // Example: right after construction the flags are 0x2, so the listeners are attached; a
        // later setActivity leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback2);
            this.ivShare.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ReadingReportActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                // A click before any activity is set, or after it is set to null, is ignored
                // instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.reportExit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ReadingReportActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.reportNext();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ReadingReportActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Callback 3 closes the screen with finish instead of calling a report method.
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
