/*
 * Binds a header bean to a header row, writing its display level name and subtitle into two text
 * views. setHeaderBean stores the bean, marks bit 0x1 and requests a rebind. executeBindings
 * refreshes both texts when either the bean bit or the initial-bind bit is set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ThemeClassCourseDetailItemHeaderBindingImpl extends ThemeClassCourseDetailItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yellow_block, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // dirty bits: 0x1 header bean, 0x2 initial bind
    private long mDirtyFlags = -1L;

    public ThemeClassCourseDetailItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views: 0 is the root, 1 levelNameText, 2 the subtitle text view, 3 the
        // block view and 4 titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemeClassCourseDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[3]
        );
        this.levelNameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This subtitle view has no public handle. It is reached only through this field.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 makes the next pass refresh both texts, because it lies inside mask
                    // 0x3.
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
        // Only BR.bean is handled. Any other id returns false.
        if (BR.bean == variableId) {
            setHeaderBean((ThemeClassDetailCourseHeaderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBean(@Nullable ThemeClassDetailCourseHeaderBean headerBean) {
        this.headerBean = headerBean;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a bean
            // set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
        java.lang.String headerBeanDisplayLevelName = null;
        ThemeClassDetailCourseHeaderBean headerBean = this.headerBean;
        java.lang.String headerBeanSubTitle = null;
        // Mask 0x3 is a new header bean (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both strings stay null, so both text views are set to null
                // text.
                if (headerBean != null) {
                    // read headerBean.displayLevelName
                    headerBeanDisplayLevelName = headerBean.getDisplayLevelName();
                    // read headerBean.subTitle
                    headerBeanSubTitle = headerBean.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.levelNameText, headerBeanDisplayLevelName);
            TextViewBindingAdapter.setText(this.mboundView2, headerBeanSubTitle);
        }
    }
}
