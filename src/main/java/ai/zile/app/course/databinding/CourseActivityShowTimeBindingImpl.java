/*
 * Binds the show-time screen, where the only expression is the back image's click.
 * backClickListener, source id 1, is installed on the full pass that invalidateAll schedules, and
 * a tap calls onBackPressed on the activity held at that moment. No values are observed, so the
 * local field count is 0 and onFieldChange never marks anything. The view model is only stored.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseActivityShowTimeBindingImpl extends CourseActivityShowTimeBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // framelayoutContainer has an id but no expression, so mapBindings places it at slot 2.
        // Slot 0 is the root and slot 1 is the back image.
        viewsWithIds.put(R.id.framelayoutContainer, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backClickListener;

    /**
     * Bit 0x1 means the activity changed and 0x4 means a full rebind. The field is -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public CourseActivityShowTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CourseActivityShowTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickConsumer(this, 1);
        // Schedules the first pass, which is the one that installs the back click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.activity == variableId) {
            setActivity((ShowTimeActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ShowTimeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShowTimeActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x1 makes hasPendingBindings true and schedules a pass, but executeBindings tests
            // only 0x4, so no view changes. onItemClick reads the field at tap time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShowTimeViewModel ViewModel) {
        // Stores the value only, with no flag, notification or rebind, because executeBindings
        // never reads viewModel.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity Activity = activity;
        // Only a full rebind installs the back click handler. An activity change alone never
        // reaches this line.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.backImage, backClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // only one click listener exists, so the source id is not checked
        ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity Activity = activity;
        // Activity.onBackPressed()
        if (Activity != null) {
            Activity.onBackPressed();
        }
    }
}
