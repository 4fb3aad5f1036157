/*
 * Binds the parent course detail screen to a ParentCourseDetailActivity, copying three values from
 * the activity's showBean into views. title1 goes into both the main and collapsed titles, title2
 * into the second title, and imgURL into the avatar through BindingAdapters.loadCircleImage.
 * Neither the activity nor the bean is observed, so values are read only in a pass started by
 * setActivity (flag 0) or invalidateAll (flag 1). A later change to the bean stays off screen
 * until one of these is called again. The remaining views are found by id and exposed unchanged.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.course.R;
import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ParentCourseDetailShowBean;
import ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class ParentCourseDetailActivityBindingImpl extends ParentCourseDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 14 hold views with no expressions; slots 0 to 4 are the root, the avatar and
        // three title views, found by tag because they carry expressions.
        sViewsWithIds.put(R.id.allCL, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.CL1, 7);
        sViewsWithIds.put(R.id.star1, 8);
        sViewsWithIds.put(R.id.star2, 9);
        sViewsWithIds.put(R.id.star3, 10);
        sViewsWithIds.put(R.id.parent_course_toolbar, 11);
        sViewsWithIds.put(R.id.back_btn, 12);
        sViewsWithIds.put(R.id.banner_back_btn, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ParentCourseDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, four bound views and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ParentCourseDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the activity and bean are read as plain objects, so onFieldChange
        // never sets a flag.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ImageView) bindings[5], (AppBarLayout) bindings[6]
                , (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[1], (Toolbar) bindings[11]
                , (RecyclerView) bindings[14], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10]
                , (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // Each view found by tag has its tag cleared once captured, before setRootTag stores this
        // binding on the root.
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle1.setTag(null);
        this.textViewTitle2.setTag(null);
        this.textViewCollapsedTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) falls inside the 0x3 mask, so a full pass re-reads showBean and
            // rewrites all four views.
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
        // Any other variable id returns false.
        if (BR.activity == variableId) {
            setActivity((ParentCourseDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ParentCourseDetailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Flag 0 (0x1) also falls inside 0x3; a null activity is allowed and leads to null
            // values below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityShowBeanTitle1 = null;
        java.lang.String activityShowBeanImgURL = null;
        ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity activity = this.activity;
        java.lang.String activityShowBeanTitle2 = null;
        ai.zile.app.course.bean.ParentCourseDetailShowBean activityShowBean = null;

        // Example: after setActivity the flags are 0x1, and 0x1 & 0x3 = 0x1, so the bean is
        // fetched. The getter runs on every such pass, so a bean replaced inside the activity
        // shows up at the next requested pass.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                // read activity.showBean
                activityShowBean = activity.getShowBean();
            }


            // With no activity or a null showBean, all three strings stay null and are still
            // written below, so the texts are set from null and loadCircleImage receives a null
            // URL.
            if (activityShowBean != null) {
                // read activity.showBean.title1
                activityShowBeanTitle1 = activityShowBean.getTitle1();
                // read activity.showBean.title2
                activityShowBeanTitle2 = activityShowBean.getTitle2();
                // read activity.showBean.imgURL
                activityShowBeanImgURL = activityShowBean.getImgURL();
            }
        }
        // Same mask as the read block, so writes happen exactly when values were read; title1
        // feeds both the expanded and the collapsed title.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadCircleImage(this.imageViewAvatar, activityShowBeanImgURL);
            TextViewBindingAdapter.setText(this.textViewTitle1, activityShowBeanTitle1);
            TextViewBindingAdapter.setText(this.textViewTitle2, activityShowBeanTitle2);
            TextViewBindingAdapter.setText(this.textViewCollapsedTitle, activityShowBeanTitle1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark work.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
