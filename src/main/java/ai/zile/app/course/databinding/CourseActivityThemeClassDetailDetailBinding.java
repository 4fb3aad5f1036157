/*
 * Declares the typed handles for the theme-class detail-detail screen: nineteen non-null view
 * references and a bindable activity that subclasses set. The subclass in this document finds the
 * views with mapBindings, casts them, and hands them to the protected constructor, which stores
 * each one once. The fields are final, so nothing can reassign them later. Public fields expose
 * the views, and setActivity supplies the activity that the subclass uses to route clicks.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 主题课详情页面
 */
public abstract class CourseActivityThemeClassDetailDetailBinding extends ViewDataBinding {
    // bind variable
    @Bindable
    protected ThemeClassDetailDetailCourseActivity mActivity;
    // bind views UI
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.ImageView bannerBackBtn;
    @NonNull
    public final LinearLayout bottomBlock;
    /**
     * Holds the layout root: the subclass passes slot 0 of its mapped array here, the slot
     * mapBindings reserves for the root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout layoutToolbar;
    @NonNull
    public final TextView displayLevelName;
    @NonNull
    public final TextView title0;
    @NonNull
    public final TextView titleTop;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final android.widget.LinearLayout fragmentContainer2;
    @NonNull
    public final ai.zile.app.course.player.video.HalfPlayer player;
    @NonNull
    public final TextView pinTitle;
    @NonNull
    public final android.widget.ImageView temp1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuPpt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuTitle;
    /**
     * Clicking this view reaches the activity's updateBottomBlock through callback id 1 in the
     * subclass.
     */
    @NonNull
    public final LinearLayout allLayout;

    /**
     * Parameters come in a different order from the field declarations; the subclass passes its
     * casts in exactly this order, so adding or moving a view means changing both lists together.
     * localFieldCount is the number of observed fields handed to the superclass, and the subclass
     * passes 0.
     */
    protected CourseActivityThemeClassDetailDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageView backBtn, android.widget.ImageView bannerBackBtn, android.widget.LinearLayout bottomBlock
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.google.android.material.appbar.CollapsingToolbarLayout layoutToolbar, android.widget.TextView displayLevelName, androidx.constraintlayout.widget.ConstraintLayout fragmentContainer
            , android.widget.LinearLayout fragmentContainer2, androidx.constraintlayout.widget.ConstraintLayout menuPpt, androidx.constraintlayout.widget.ConstraintLayout menuTitle, android.widget.TextView pinTitle
            , ai.zile.app.course.player.video.HalfPlayer player, android.widget.ImageView temp1, android.widget.TextView title0, android.widget.TextView titleTop
            , android.widget.RelativeLayout titleLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout allLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.bannerBackBtn = bannerBackBtn;
        this.bottomBlock = bottomBlock;
        this.rootLayout = rootLayout;
        this.layoutToolbar = layoutToolbar;
        this.displayLevelName = displayLevelName;
        this.fragmentContainer = fragmentContainer;
        this.fragmentContainer2 = fragmentContainer2;
        this.menuPpt = menuPpt;
        this.menuTitle = menuTitle;
        this.pinTitle = pinTitle;
        this.player = player;
        this.temp1 = temp1;
        this.title0 = title0;
        this.titleTop = titleTop;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.allLayout = allLayout;
    }

    /**
     * Implementations store the activity, mark it changed and request a rebind; click handlers
     * read it at click time, so null is accepted and simply makes clicks do nothing.
     */
    public abstract void setActivity(@Nullable ThemeClassDetailDetailCourseActivity activity);

}
