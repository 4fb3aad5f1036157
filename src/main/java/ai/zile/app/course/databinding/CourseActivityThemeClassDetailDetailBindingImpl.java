/*
 * Wires the theme-class detail-detail layout to its views and turns three taps into calls on the
 * bound activity. The static id table and mapBindings fill a 21-slot array. The private
 * constructor casts the slots into the superclass, clears the binding tags on four views, builds
 * three ClickListener instances with ids 1 to 3, and calls invalidateAll. The first binding pass
 * then attaches those listeners, and each later click lands in onItemClick, which reads mActivity
 * at that moment. A 64-bit dirty mask guarded by the instance lock records what must be rebound:
 * 0x1 for a new activity, 0x2 for a full rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseActivityThemeClassDetailDetailBindingImpl extends CourseActivityThemeClassDetailDetailBinding implements ClickListener.ListenerAction{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 4 to 20; slots 0 to 3 hold the root and three views found through their
        // binding tags rather than by id, which is why 21 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.collapsingToolBar, 5);
        sViewsWithIds.put(R.id.player, 6);
        sViewsWithIds.put(R.id.titlellll, 7);
        sViewsWithIds.put(R.id.title0, 8);
        sViewsWithIds.put(R.id.displayLevelName, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.back_btn, 11);
        sViewsWithIds.put(R.id.banner_back_btn, 12);
        sViewsWithIds.put(R.id.title_top, 13);
        sViewsWithIds.put(R.id.menuTitle, 14);
        sViewsWithIds.put(R.id.temp1, 15);
        sViewsWithIds.put(R.id.menuPpt, 16);
        sViewsWithIds.put(R.id.pin_title, 17);
        sViewsWithIds.put(R.id.fragment_container, 18);
        sViewsWithIds.put(R.id.bottom_block, 19);
        sViewsWithIds.put(R.id.fragment_container2, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public CourseActivityThemeClassDetailDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CourseActivityThemeClassDetailDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table: for instance titlellll is slot 7 and becomes the
        // RelativeLayout titleLayout argument, and slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (ai.zile.app.course.player.video.HalfPlayer) bindings[6]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout.setTag(null);
        // mboundView1 holds slot 2 and mboundView2 holds slot 3; the number in a name does not
        // match its slot, so go by the index when moving views.
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.allLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, the bit executeBindings checks before attaching
            // the click listeners.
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
        // Returns true only when the id is the activity variable; any other id is refused. A
        // non-null value of the wrong type makes the cast throw ClassCastException.
        if (BindingVariables.activity == variableId) {
            setActivity((ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Marks the activity bit and schedules a pass; executeBindings does nothing for 0x1
            // alone, since the callbacks read mActivity when clicked and need no reinstall.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.activity);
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
            // Takes and clears the mask under the lock so a setter running meanwhile sets its bit
            // again for the next pass instead of being wiped out partway.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full pass: mboundView1 gets id 2 (previous page),
        // mboundView2 id 3 (next page), allLayout id 1 (bottom block).
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
            this.allLayout.setOnClickListener(mCallback5);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View viewInstance) {
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // With no activity bound, the tap is dropped.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.updateBottomBlock();
                }
                break;
            }
            case 2: {
                ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.previousPage();
                }
                break;
            }
            case 3: {
                ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.nextPage();
                }
                break;
            }
            // Ids outside 1 to 3 are ignored.
            default:
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
