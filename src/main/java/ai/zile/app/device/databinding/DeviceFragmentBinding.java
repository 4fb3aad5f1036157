/*
 * Abstract base of the device tab's binding. It stores twenty-one view references as public final
 * fields, so the fragment reaches them without lookups. It keeps the fragment and the view model
 * as bindable fields for the generated subclass. The subclass passes every view into the
 * constructor in a fixed order and implements setFragment.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for the device tab: the unbound header with the bind entry, the promo list, the loading placeholder, the study task card and the schedule container; fragment and viewModel variables.
 */
public abstract class DeviceFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout placeholderLayout;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final android.widget.TextView tvPunchCard;

    @NonNull
    public final android.widget.TextView tvPunchCardCollapsed;

    /**
     * The app bar, the coordinator content view and the collapsing toolbar layout are Material and
     * AndroidX widgets; this class only holds references to them and sets no behavior on them.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout contentView;

    @NonNull
    public final android.widget.ImageView backView;

    @NonNull
    public final android.widget.RelativeLayout collapsedBar;

    @NonNull
    public final android.widget.FrameLayout scheduleContainer;

    @NonNull
    public final android.widget.ImageView actionView;

    /**
     * A widget from a third-party progress bar library, held here only as a reference like the
     * other views.
     */
    @NonNull
    public final me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar progressBar;

    /**
     * A RecyclerView reference only; its adapter and layout manager are not set in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView promoteList;

    @NonNull
    public final android.widget.RelativeLayout unboundLayout;

    /**
     * The ViewPager and the TabLayout are held as separate fields; linking them is left to the
     * code that uses the binding.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager scheduleViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.cardview.widget.CardView taskSettingTitle;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final android.widget.TextView tvProgress;

    @NonNull
    public final android.widget.TextView tvTaskName;

    @NonNull
    public final android.widget.TextView tvTaskNameup;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected ai.zile.app.device.main.DeviceFragment fragment;

    @Bindable
    protected ai.zile.app.device.main.DeviceViewModel viewModel;

    /**
     * Arguments arrive in the same order as the fields are declared. A subclass that casts its
     * bindings array in a different order would put views into the wrong fields or fail the casts.
     */
    protected DeviceFragmentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout placeholderLayout
        , android.widget.LinearLayout mainLayout
        , android.widget.TextView tvPunchCard
        , android.widget.TextView tvPunchCardCollapsed
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout contentView
        , android.widget.ImageView backView
        , android.widget.RelativeLayout collapsedBar
        , android.widget.FrameLayout scheduleContainer
        , android.widget.ImageView actionView
        , me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView promoteList
        , android.widget.RelativeLayout unboundLayout
        , androidx.viewpager.widget.ViewPager scheduleViewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.cardview.widget.CardView taskSettingTitle
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvProgress
        , android.widget.TextView tvTaskName
        , android.widget.TextView tvTaskNameup
        , android.widget.TextView tvTitle
    ) {
        // Only the base ViewDataBinding receives the component, the root and the field count;
        // every other argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderLayout = placeholderLayout;
        this.mainLayout = mainLayout;
        this.tvPunchCard = tvPunchCard;
        this.tvPunchCardCollapsed = tvPunchCardCollapsed;
        this.appBarLayout = appBarLayout;
        this.contentView = contentView;
        this.backView = backView;
        this.collapsedBar = collapsedBar;
        this.scheduleContainer = scheduleContainer;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.promoteList = promoteList;
        this.unboundLayout = unboundLayout;
        this.scheduleViewPager = scheduleViewPager;
        this.tabLayout = tabLayout;
        this.taskSettingTitle = taskSettingTitle;
        this.toolbarLayout = toolbarLayout;
        this.tvProgress = tvProgress;
        this.tvTaskName = tvTaskName;
        this.tvTaskNameup = tvTaskNameup;
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(@Nullable ai.zile.app.device.main.DeviceFragment fragment);
}
