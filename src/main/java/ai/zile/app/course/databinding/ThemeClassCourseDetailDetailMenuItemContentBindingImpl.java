/*
 * Fills one row of the slide menu from a page bean. The title goes into titleText, and the mark is
 * shown or hidden from the page's recentStudy ObservableBoolean. Setting a bean, calling
 * invalidateAll, or a change of the watched boolean each put a bit into mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock, and it updates only the
 * views the bits touch. The boolean is watched as local field 0, so onFieldChange is reached only
 * after a binding pass has registered it.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one page row: the title comes from the page, and the mark follows the page's observable
 * recentStudy flag.
 */
public class ThemeClassCourseDetailDetailMenuItemContentBindingImpl extends ThemeClassCourseDetailDetailMenuItemContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means recentStudy changed, 0x2 means the bean was replaced, and 0x4 means a full
     * invalidate. The field starts as all ones, but the constructor's invalidateAll narrows it to
     * 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ThemeClassCourseDetailDetailMenuItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, title at 1 and mark at 2. With no id table, the views are found
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ThemeClassCourseDetailDetailMenuItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields, which is just the recentStudy boolean.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recentMark.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 lies inside both masks used in executeBindings, so
            // the next pass writes both the title and the mark.
            mDirtyFlags = 0x4L;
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
        if (BR.bean == variableId) {
            setBean((ThemeDetailDetailPPT.PptDataBean.PageListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable ThemeDetailDetailPPT.PptDataBean.PageListBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // Bit 0x2 lies in both masks 0x6 and 0x7, so a new bean rewrites the title and the
            // mark. A null bean gives a null title and a hidden mark, because beanRecentStudyGet
            // stays false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBeanRecentStudy((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBeanRecentStudy(ObservableBoolean beanRecentStudy, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so this is the path for a value change. Any
        // other field id is ignored, and false asks for no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeDetailDetailPPT.PptDataBean.PageListBean bean = mBean;
        java.lang.String beanTitle = null;
        ObservableBoolean beanRecentStudy = null;
        boolean beanRecentStudyGet = false;
        int beanRecentStudyViewVISIBLEViewINVISIBLE = 0;
        // Example: a recentStudy toggle alone gives flags 0x1. 0x1 & 0x7 is nonzero, so the
        // visibility is recomputed. 0x1 & 0x6 is zero, so the title is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    beanTitle = bean.getTitle();
                }
            }
            if (bean != null) {
                beanRecentStudy = bean.getRecentStudy();
            }
            // This runs on every pass, so after a bean swap the old page's boolean is dropped and
            // the new one is watched. A null bean unregisters field 0.
            updateRegistration(0, beanRecentStudy);
            if (beanRecentStudy != null) {
                beanRecentStudyGet = beanRecentStudy.get();
            }
            // INVISIBLE rather than GONE keeps the mark's space in the layout.
            beanRecentStudyViewVISIBLEViewINVISIBLE = beanRecentStudyGet ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recentMark.setVisibility(beanRecentStudyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, beanTitle);
        }
    }
}
