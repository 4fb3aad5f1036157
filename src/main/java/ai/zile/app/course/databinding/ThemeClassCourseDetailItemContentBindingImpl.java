/*
 * Binds a course bean to a row: name and duration texts, a complete label shown by the bean's
 * showComplete, and an inner container shown by the bean's observable recentStudy flag. The
 * setters and the recentStudy listener each set their own dirty bit and request a rebind.
 * executeBindings then uses bit masks to redo only the views that depend on what changed. A click
 * on the row hands the current bean to the item adapter, if one is set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import ai.zile.app.course.listener.ClickConsumer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ThemeClassCourseDetailItemContentBindingImpl extends ThemeClassCourseDetailItemContentBinding
        implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView3;
    /**
     * Attached to the root view only when the initial-bind bit is set.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;
    // dirty bits: 0x1 recentStudy, 0x2 course bean, 0x4 adapter, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ThemeClassCourseDetailItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five tagged views map to array indices as follows: 0 is the root, 1 nameText, 2
        // durationText, 3 the inner container and 4 completeLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemeClassCourseDetailItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. Slot 0 holds the bean's recentStudy field, registered
        // in executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.completeLabel.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x8 lies inside every mask that executeBindings tests (0x8, 0xb and
                    // 0xa), so a full invalidation refreshes all views.
                    mDirtyFlags = 0x8L;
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
        // BR.bean routes to the course bean and BR.adapter to the click listener. Any other id
        // returns false.
        if (BR.bean == variableId) {
            setCourseBean((ThemeClassDetailCourseBean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseBean(@Nullable ThemeClassDetailCourseBean courseBean) {
        this.courseBean = courseBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ItemClickListener adapter) {
        this.itemAdapter = adapter;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so a new adapter causes no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Changes from any other slot are reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseBeanRecentStudy((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseBeanRecentStudy(ObservableField<Boolean> CourseBeanRecentStudy, int fieldId) {
        // Only a notification with BR._all marks the recentStudy bit. Returning true tells the
        // base class that a rebind is needed. Any other field id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeClassDetailCourseBean courseBean = this.courseBean;
        java.lang.String courseBeanDuration = null;
        ItemClickListener adapter = this.itemAdapter;
        ObservableField<Boolean> courseBeanRecentStudy = null;
        int courseBeanShowCompleteViewGONEVISIBLE = 0;
        java.lang.String courseBeanName = null;
        boolean courseBeanRecentStudyGet = false;
        boolean courseBeanShowComplete = false;
        int RecentStudyViewGONEVISIBLE = 0;
        // Mask 0xb is recentStudy (0x1), course bean (0x2) or initial bind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            // Mask 0xa leaves out 0x1. For example, if only recentStudy changed, the flags are
            // 0x1, so 0x1 & 0xa is 0 and name, duration and complete label are left untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                if (courseBean != null) {
                    // read courseBean.showComplete
                    courseBeanShowComplete = courseBean.showComplete();
                    // read courseBean.duration
                    courseBeanDuration = courseBean.getDuration();
                    // read courseBean.name
                    courseBeanName = courseBean.getName();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(courseBeanShowComplete) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // A null bean leaves showComplete false, which hides the complete label.
                courseBeanShowCompleteViewGONEVISIBLE = (courseBeanShowComplete) ? (View.VISIBLE) : (View.GONE);
            }

                if (courseBean != null) {
                    // read courseBean.recentStudy
                    courseBeanRecentStudy = courseBean.recentStudy;
                }
                // Registering on every pass moves the listener from a replaced bean's recentStudy
                // to the new bean's field. A null field clears slot 0.
                updateRegistration(0, courseBeanRecentStudy);

                // read courseBean.recentStudy.get()
                courseBeanRecentStudyGet = ViewDataBinding.safeUnbox(
                        courseBeanRecentStudy != null ? courseBeanRecentStudy.get() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(courseBeanRecentStudyGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null bean, a null field or a null value all unbox to false, which makes the
                // container GONE. true makes it VISIBLE.
                RecentStudyViewGONEVISIBLE = (courseBeanRecentStudyGet) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.bindViewOnClick(this.mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The container is refreshed for any bit in 0xb, including a recentStudy change on its
            // own.
            this.mboundView3.setVisibility(RecentStudyViewGONEVISIBLE);
        }
        // The texts and the complete label are refreshed only when the bean changed or on a full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.completeLabel.setVisibility(courseBeanShowCompleteViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.durationText, courseBeanDuration);
            TextViewBindingAdapter.setText(this.nameText, courseBeanName);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // Both fields are read when the click happens, so the latest bean goes to the adapter.
        ThemeClassDetailCourseBean courseBean = this.courseBean;
        boolean adapterJavaLangObjectNull = false;
        ItemClickListener adapter = this.itemAdapter;



        adapterJavaLangObjectNull = (adapter) != (null);
        // With no adapter set, the click is ignored. A null bean is still passed on.
        if (adapterJavaLangObjectNull) {


            adapter.onItemClick(view, courseBean);
        }
    }
}
