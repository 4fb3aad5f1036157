/*
 * Concrete how-to report binding that routes three clicks to the bound HowToReportActivity. The
 * constructor takes views from a five-slot array, builds ClickListener objects with source ids 1
 * to 3, and invalidates. The first executeBindings pass, driven by bit 0x2, sets them as
 * OnClickListeners on the close button, the description and the title. Clicks return through
 * onItemClick, which reads the current report and calls onBackPressed, reportExit or reportNext.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseActivityHowtoResultBindingImpl extends CourseActivityHowtoResultBinding implements ClickListener.ListenerAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the blur image is mapped by id, to slot 4. Slots 0 to 3 hold the container, the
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

    public CourseActivityHowtoResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container and root, 1 the close button, 2 the description, 3 the
        // title and 4 the blur image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseActivityHowtoResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container is bindings[0], the same view as the root, so subclasses reach the root
        // through the container field.
        super(bindingComponent, root, 0
            , (ai.zile.app.course.lesson.sections.howto.view.RoundCornerImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        // The container's tag is cleared as the root. The blur image, mapped only by id, keeps its
        // tag.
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
                // 0x2 is the listener bit, and setReport uses 0x1, so a full invalidate sets only
                // 0x2.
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
            setReport((HowToReportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable HowToReportActivity Report) {
        this.report = Report;
        synchronized(this) {
            // Sets 0x1 and requests a rebind. executeBindings acts only on 0x2, so a new report
            // does not re-attach listeners, and the clicks read this.report when they happen.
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
        ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity report = this.report;
        // True only after invalidateAll, which the constructor calls. A later setReport alone
        // gives 0x1 & 0x2 == 0.
        if ((dirtyFlags & 0x2L) != 0) {
            // The number in a callback's name is its source id, not the view order: callback1 is
            // close, callback3 is title and callback2 is description.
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
                ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity report = this.report;
                // report != null
                boolean reportJavaLangObjectNull = (report) != (null);
                // A click while no report is set does nothing.
                if (reportJavaLangObjectNull) {
                    report.onBackPressed();
                }
                break;
            }
            case 2: {
                ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity report = this.report;
                boolean reportJavaLangObjectNull = (report) != (null);
                if (reportJavaLangObjectNull) {
                    report.reportExit();
                }
                break;
            }
            case 3: {
                ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity report = this.report;
                boolean reportJavaLangObjectNull = (report) != (null);
                if (reportJavaLangObjectNull) {
                    report.reportNext();
                }
                break;
            }
            default:
                // Ids other than 1 to 3 fall through without action.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
