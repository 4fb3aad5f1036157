/*
 * Concrete system-report binding that routes three clicks to the bound HowToReportSysActivity. A
 * five-slot array from mapBindings supplies the views. ClickListener objects with source ids 1 to
 * 3 are created in the constructor and attached in the first executeBindings pass that sees bit
 * 0x2. onItemClick then maps the close button to onBackPressed, the description to saveAndFinish
 * and the title to onBackClick, reading the current report on each click.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseActivityHowtoSysResultBindingImpl extends CourseActivityHowtoSysResultBinding implements ClickListener.ListenerAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the blur image is placed by id, at index 4. Indices 0 to 3 are the container, the
        // close button, the description and the title.
        sViewsWithIds.put(R.id.iv_blur, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageButton closeButton;
    // listeners
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;

    public CourseActivityHowtoSysResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseActivityHowtoSysResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as the container, so the container field and the root refer to the
        // same view.
        super(bindingComponent, root, 0
            , (ai.zile.app.course.lesson.sections.howto.view.RoundCornerImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        // The root container's tag is cleared along with those of the three clickable views. The
        // id-only blur image keeps its tag.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        this.callback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only 0x2, the bit that attaches the listeners.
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
        if (BindingVariables.report == variableId) {
            setReport((HowToReportSysActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable HowToReportSysActivity Report) {
        this.report = Report;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind does not re-wire anything.
            // The handlers see the new report because they read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.report);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity report = this.report;
        // Runs only after an invalidateAll. For example, flags of 0x1 from setReport give 0x1 &
        // 0x2 == 0, and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // The callback number is the source id: callback1 is on close, callback3 on the title
            // and callback2 on the description.
            this.closeButton.setOnClickListener(this.callback1);
            this.titleText.setOnClickListener(this.callback3);
            this.descriptionText.setOnClickListener(this.callback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity report = this.report;
                // report != null
                boolean reportJavaLangObjectNull = (report) != (null);
                // No report set means the click is ignored.
                if (reportJavaLangObjectNull) {
                    report.onBackPressed();
                }
                break;
            }
            case 2: {
                ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity report = this.report;
                boolean reportJavaLangObjectNull = (report) != (null);
                if (reportJavaLangObjectNull) {
                    // The description click saves and finishes, unlike the plain report binding,
                    // where the same id calls reportExit.
                    report.saveAndFinish();
                }
                break;
            }
            case 3: {
                ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity report = this.report;
                boolean reportJavaLangObjectNull = (report) != (null);
                if (reportJavaLangObjectNull) {
                    // The title click calls onBackClick rather than a next step.
                    report.onBackClick();
                }
                break;
            }
            default:
                // Unknown source ids do nothing.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
