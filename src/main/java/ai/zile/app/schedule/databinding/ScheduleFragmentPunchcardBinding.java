/*
 * Declares the binding contract for the daily check-in screen. It holds ten public final view
 * references, each assigned once by the constructor from the argument of the same name. It also
 * holds one bindable variable for the PunchCardActivity, set through the abstract setter.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.PunchCardActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The daily check-in screen: the collapsing head (avatar, plan number, date), the save, submit and
 * share buttons, and the list of the day's sections.
 */
public abstract class ScheduleFragmentPunchcardBinding extends ViewDataBinding {
    @NonNull
    public final TextView No;
    @NonNull
    public final RecyclerView RC;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final TextView dateInfo;
    @NonNull
    public final TextView dateInfo2;
    /**
     * save and submit are plain TextView fields; a concrete binding attaches their click handling,
     * not this class.
     */
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView submit;
    /**
     * submit2 is an ImageView while submit is a TextView, so the two cannot share text-setting
     * code.
     */
    @NonNull
    public final ImageView submit2;

    @Bindable
    protected PunchCardActivity activity;

    /**
     * A subclass must pass the views in this order. Several arguments are TextView, so two swapped
     * TextViews still compile but land in each other's fields.
     */
    protected ScheduleFragmentPunchcardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                               TextView No, RecyclerView RC, AppBarLayout appBarLayout, ImageView avatar,
                                               CollapsingToolbarLayout collapsingToolbarLayout, TextView dateInfo,
                                               TextView dateInfo2, TextView save, TextView submit, ImageView submit2) {
        super(bindingComponent, root, localFieldCount);
        this.No = No;
        this.RC = RC;
        this.appBarLayout = appBarLayout;
        this.avatar = avatar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.dateInfo = dateInfo;
        this.dateInfo2 = dateInfo2;
        this.save = save;
        this.submit = submit;
        this.submit2 = submit2;
    }

    public abstract void setActivity(@Nullable PunchCardActivity activity);
}
