/*
 * Declares the profile tab's binding base: twenty-seven views held in final fields and two
 * bindable properties, the UserFragment and the UserViewModel. The concrete binding passes every
 * view to the constructor in one fixed order, and each is stored once. The fragment and the view
 * model are attached afterwards through setFragment and setViewModel for the layout's expressions
 * to read. Many entries are bare View dividers or RelativeLayout rows, which code can show or hide
 * by field without touching their children.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.main.UserFragment;
import ai.zile.app.user.main.UserViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the profile tab binding: the header with the parent's avatar and name, the child card,
 * the device area with its bind tip and control container, the entry rows, and the bindable
 * fragment and view model; UserFragmentBindingImpl fills them.
 */
public abstract class UserFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final ConstraintLayout layoutDevice;
    /**
     * Typed as plain View, so only generic properties such as visibility and layout can be changed
     * through this field. The same holds for deviceDivider3 and the viewDivider fields.
     */
    @NonNull
    public final View deviceDivider2;
    @NonNull
    public final View deviceDivider3;
    /**
     * A FrameLayout that serves as a container. Anything code adds into it is not tracked by this
     * binding.
     */
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RelativeLayout header;
    /**
     * Two separate ImageViews, ivBabyAvatar here and ivAvatar below. Images are loaded into them
     * by code outside this class.
     */
    @NonNull
    public final ImageView ivBabyAvatar;
    @NonNull
    public final ImageView ivAvatar;
    /**
     * A FrameLayout holding the bind tip. Hiding this field hides all of its children together.
     */
    @NonNull
    public final FrameLayout layoutBindTip;
    /**
     * A LinearLayout, not a Button. A click listener on it also receives taps on children that do
     * not handle clicks themselves.
     */
    @NonNull
    public final LinearLayout btnLogin;
    @NonNull
    public final RelativeLayout secondParentLayout;
    @NonNull
    public final RelativeLayout logoutLayout;
    /**
     * Each entry row is its own RelativeLayout field, so one row can be hidden without moving the
     * others' listeners.
     */
    @NonNull
    public final RelativeLayout parentLayoutControl;
    @NonNull
    public final RelativeLayout parentLayoutEye;
    @NonNull
    public final RelativeLayout parentLayoutSetting;
    @NonNull
    public final RelativeLayout favoriteLayout;
    @NonNull
    public final RelativeLayout parentLayoutAntiaddiction;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBabyName;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final ConstraintLayout layoutBaby;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final View viewDivider3;
    @NonNull
    public final View viewDivider4;
    /**
     * Declared as plain View, so code can use it without a cast but cannot rely on any particular
     * layout type.
     */
    @NonNull
    public final View layoutUnbind;
    @Bindable
    protected UserFragment mFragment;
    /**
     * The view model gets its own BR id, so it can be replaced independently of the fragment.
     */
    @Bindable
    protected UserViewModel mViewModel;

    /**
     * The twenty-seven views must arrive in this exact order. There are eight RelativeLayout and
     * seven View parameters, so a swap among them compiles and silently binds the wrong view.
     */
    protected UserFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout layoutInfo, ConstraintLayout layoutDevice, View deviceDivider2, View deviceDivider3,
            FrameLayout frameContainer, RelativeLayout header, ImageView ivBabyAvatar, ImageView ivAvatar,
            FrameLayout layoutBindTip, LinearLayout btnLogin, RelativeLayout secondParentLayout,
            RelativeLayout logoutLayout, RelativeLayout parentLayoutControl, RelativeLayout parentLayoutEye,
            RelativeLayout parentLayoutSetting, RelativeLayout favoriteLayout, RelativeLayout parentLayoutAntiaddiction,
            TextView tvAge, TextView tvBabyName, TextView tvNickname, TextView tvVersion, ConstraintLayout layoutBaby,
            View viewDivider1, View viewDivider2, View viewDivider3, View viewDivider4, View layoutUnbind) {
        // The superclass call comes first. localFieldCount is the number of observable slots
        // ViewDataBinding reserves for the layout's expressions.
        super(bindingComponent, root, localFieldCount);
        this.layoutInfo = layoutInfo;
        this.layoutDevice = layoutDevice;
        this.deviceDivider2 = deviceDivider2;
        this.deviceDivider3 = deviceDivider3;
        this.frameContainer = frameContainer;
        this.header = header;
        this.ivBabyAvatar = ivBabyAvatar;
        this.ivAvatar = ivAvatar;
        this.layoutBindTip = layoutBindTip;
        this.btnLogin = btnLogin;
        this.secondParentLayout = secondParentLayout;
        this.logoutLayout = logoutLayout;
        this.parentLayoutControl = parentLayoutControl;
        this.parentLayoutEye = parentLayoutEye;
        this.parentLayoutSetting = parentLayoutSetting;
        this.favoriteLayout = favoriteLayout;
        this.parentLayoutAntiaddiction = parentLayoutAntiaddiction;
        this.tvAge = tvAge;
        this.tvBabyName = tvBabyName;
        this.tvNickname = tvNickname;
        this.tvVersion = tvVersion;
        this.layoutBaby = layoutBaby;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.layoutUnbind = layoutUnbind;
    }

    /**
     * Nullable. Expressions on a null fragment evaluate to defaults rather than throwing.
     */
    public abstract void setFragment(@Nullable UserFragment Fragment);

    /**
     * Nullable, with the same default-value fallback for expressions that read the view model.
     */
    public abstract void setViewModel(@Nullable UserViewModel ViewModel);
}
