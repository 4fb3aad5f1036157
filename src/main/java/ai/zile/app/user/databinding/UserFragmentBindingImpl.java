/*
 * Binds the user page to a UserFragment: eleven tappable views each send their click to a fragment
 * method picked by a source id. The login text goes through IndexedViewConsumer and
 * BindingAdapters.bindViewOnClick as id 4. The other ten use IndexedClickListener as plain
 * OnClickListeners with ids 1 to 3 and 5 to 11. All handlers are attached on the full pass that
 * invalidateAll requests, and each click reads mFragment at click time, ignoring the click while
 * it is null. The view model is only stored.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserFragmentBindingImpl extends UserFragmentBinding implements ai.zile.app.user.listeners.IndexedViewConsumer.IndexedViewHandler, ai.zile.app.user.listeners.IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for the 17 views with no expressions, slots 12 to 28, placed after the twelve tagged
     * slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener fields hold the IndexedClickListener objects built in the constructor; their
     * numbers are the sourceId values that onIndexedClick switches on.
     */
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener6;
    /**
     * The only IndexedViewConsumer here; it is bound to the login text.
     */
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback4;
    @Nullable
    private final View.OnClickListener clickListener8;
    @Nullable
    private final View.OnClickListener clickListener7;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener11;
    @Nullable
    private final View.OnClickListener clickListener9;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener10;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView loginText;
    /**
     * Bit 0x1 marks a new fragment and 0x4 a full rebind. It starts with every bit set until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayoutHead, 12);
        sViewsWithIds.put(R.id.viewLoginBackground, 13);
        sViewsWithIds.put(R.id.linearLogin, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.iv_baby_head, 16);
        sViewsWithIds.put(R.id.tv_baby_name, 17);
        sViewsWithIds.put(R.id.tv_baby_age, 18);
        sViewsWithIds.put(R.id.frameContainer, 19);
        sViewsWithIds.put(R.id.linearAddDevice, 20);
        sViewsWithIds.put(R.id.content, 21);
        sViewsWithIds.put(R.id.deviceDivider2, 22);
        sViewsWithIds.put(R.id.deviceDivider3, 23);
        sViewsWithIds.put(R.id.viewDivider1, 24);
        sViewsWithIds.put(R.id.viewDivider2, 25);
        sViewsWithIds.put(R.id.viewDivider3, 26);
        sViewsWithIds.put(R.id.viewDivider4, 27);
        sViewsWithIds.put(R.id.tv_version, 28);
    }

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the twelve tagged views at 0 to 11 (including the root scroll view at 0 and
        // the login text at 4) plus the 17 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor. Slots 0 and 4, the scroll view and the
        // login text, are not passed on; they are kept in this class's own fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[13]
        );
        this.layoutBaby.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loginText = (android.widget.TextView) bindings[4];
        this.loginText.setTag(null);
        this.secondParentLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.parentLayoutControl.setTag(null);
        this.parentLayoutEye.setTag(null);
        this.parentLayoutSetting.setTag(null);
        this.favoriteLayout.setTag(null);
        this.parentLayoutAntiaddiction.setTag(null);
        this.tvNickname.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ai.zile.app.user.listeners.IndexedClickListener(this, 3);
        clickListener6 = new ai.zile.app.user.listeners.IndexedClickListener(this, 6);
        clickCallback4 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 4);
        clickListener8 = new ai.zile.app.user.listeners.IndexedClickListener(this, 8);
        clickListener7 = new ai.zile.app.user.listeners.IndexedClickListener(this, 7);
        clickListener1 = new ai.zile.app.user.listeners.IndexedClickListener(this, 1);
        clickListener2 = new ai.zile.app.user.listeners.IndexedClickListener(this, 2);
        clickListener11 = new ai.zile.app.user.listeners.IndexedClickListener(this, 11);
        clickListener9 = new ai.zile.app.user.listeners.IndexedClickListener(this, 9);
        clickListener5 = new ai.zile.app.user.listeners.IndexedClickListener(this, 5);
        clickListener10 = new ai.zile.app.user.listeners.IndexedClickListener(this, 10);
        // invalidate all to set this view
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is tested in executeBindings, so this is the bit that attaches all eleven
            // handlers.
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
        // A UserViewModel is accepted, but only stored, as setViewModel shows.
        if (BR.fragment == variableId) {
            setFragment((ai.zile.app.user.main.UserFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ai.zile.app.user.main.UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ai.zile.app.user.main.UserFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so a new fragment only triggers an empty
            // pass; clicks pick up the new fragment because each handler reads mFragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ai.zile.app.user.main.UserViewModel ViewModel) {
        // Stores the view model only; it sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits that a setter sets during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment
        ai.zile.app.user.main.UserFragment fragment = mFragment;
        // Wiring per id: 1 baby layout, 4 login text, 9 logout layout, 7 control layout, 6 eye
        // layout, 11 setting layout, 8 favorite layout, 10 anti-addiction layout, 2 nickname and 3
        // avatar, and 5 the second parent layout.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutBaby.setOnClickListener(this.clickListener1);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.loginText, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback4);
            this.logoutLayout.setOnClickListener(this.clickListener9);
            this.parentLayoutControl.setOnClickListener(this.clickListener7);
            this.parentLayoutEye.setOnClickListener(this.clickListener6);
            this.parentLayoutSetting.setOnClickListener(this.clickListener11);
            this.favoriteLayout.setOnClickListener(this.clickListener8);
            this.parentLayoutAntiaddiction.setOnClickListener(this.clickListener10);
            this.tvNickname.setOnClickListener(this.clickListener2);
            this.ivAvatar.setOnClickListener(this.clickListener3);
            this.secondParentLayout.setOnClickListener(this.clickListener5);
        }
    }

    /**
     * sourceId is not checked, because the login consumer (id 4) is the only IndexedViewConsumer.
     * Every call ends in onLoginClick with the clicked view, unless no fragment is set.
     */
    @Override
    public final void onIndexedView(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // fragment
        ai.zile.app.user.main.UserFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onLoginClick(view);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , android.view.View view) {
        // Each case reads mFragment once and calls one method without the view. Ids 2 and 3
        // (nickname and avatar) both reach onParentInfoClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onBabyInfoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onParentInfoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onParentInfoClick();
                }
                break;
            }
            // Id 5 comes from secondParentLayout.
            case 5: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onControlClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onEyecareClick();
                }
                break;
            }
            // Id 7 comes from parentLayoutControl and calls onDeviceSettingClick.
            case 7: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDeviceSettingClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onFavoriteClick();
                }
                break;
            }
            // Id 9 comes from logoutLayout and calls onFeedbackClick.
            case 9: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onFeedbackClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onAntiAddictionClick();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSettingClick();
                }
                break;
            }
            // Id 4 and any other id not listed fall through here and do nothing.
            default:
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes are
        // never handled.
        return false;
    }
}
