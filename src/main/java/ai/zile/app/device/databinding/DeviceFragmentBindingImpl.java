/*
 * Connects the main device screen layout to a DeviceFragment so that five clickable views call
 * fragment methods. The constructor finds twenty-three views, passes most of them to the base
 * class, and creates five ViewClickCallback listeners whose source ids 1 to 5 choose a branch in
 * perform. The first pass, triggered by invalidateAll, attaches each listener to its view. After
 * that only the fragment field changes, and perform reads it anew on every click. Dirty flags are
 * shared between setFragment and executeBindings and guarded by this object's lock; the view model
 * is only stored.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceFragmentBindingImpl extends DeviceFragmentBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-only slots start at 6 because slot 0 is the root and slots 1 to 5 are views located
        // by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.relativeDevice, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.contentView, 9);
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.taskSettingTitle, 12);
        sViewsWithIds.put(R.id.tvTaskName, 13);
        sViewsWithIds.put(R.id.PunchCard, 14);
        sViewsWithIds.put(R.id.tvProgress, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.device_title_up, 17);
        sViewsWithIds.put(R.id.tvTaskNameup, 18);
        sViewsWithIds.put(R.id.PunchCardup, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.scheduleViewPager, 21);
        sViewsWithIds.put(R.id.framelayout, 22);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mainClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer settingsClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer refreshClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer actionClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backClickListener;
    /**
     * Bit 0x1 marks a new fragment and 0x4 a full pass.
     */
    private long mDirtyFlags = -1L;

    public DeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root at 0, five tagged views at 1 to 5, and seventeen id views
        // at 6 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter list. A slot cast to the wrong
        // view type fails at run time with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ImageView) bindings[3]
                , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[21]
                , (com.google.android.material.tabs.TabLayout) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
        );
        // Clearing these tags removes the markers mapBindings used to find each tagged view.
        this.placeholderLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.backView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view in slot 5 is kept here rather than in the base class; it receives the settings
        // listener.
        this.frameLayout = (android.widget.FrameLayout) bindings[5];
        this.frameLayout.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        this.mainClickListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 4);
        this.settingsClickListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 5);
        this.refreshClickListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 2);
        this.actionClickListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 3);
        this.backClickListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the full-pass bit makes the next executeBindings attach all five listeners.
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
        // Any id other than fragment or viewModel is refused with false.
        if (ai.zile.app.device.BindingIds.fragment == variableId) {
            setFragment((ai.zile.app.device.main.DeviceFragment) variable);
        } else if (ai.zile.app.device.BindingIds.viewModel == variableId) {
            setViewModel((ai.zile.app.device.main.DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ai.zile.app.device.main.DeviceFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Only the fragment bit is set. Listener attachment depends on 0x4, so replacing the
            // fragment later changes which object handles clicks without rebinding any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.device.BindingIds.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ai.zile.app.device.main.DeviceViewModel ViewModel) {
        // Stored without a dirty bit or a rebind request.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so field changes never schedule a pass.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping and clearing under the lock keeps a setFragment that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.device.main.DeviceFragment fragment = this.fragment;
        // Example: construction gives 0x4 and setFragment adds 0x1 for 0x5, so 0x5 & 0x4 attaches
        // all five listeners. A later setFragment alone gives 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // The placeholder (refresh, id 2) and the main layout (id 4) both end up calling
            // initViewModel.
            BindingAdapters.bindViewOnClick(this.placeholderLayout, this.refreshClickListener);
            BindingAdapters.bindViewOnClick(this.mainLayout, this.mainClickListener);
            BindingAdapters.bindViewOnClick(this.backView, this.backClickListener);
            BindingAdapters.bindViewOnClick(this.frameLayout, this.settingsClickListener);
            BindingAdapters.bindViewOnClick(this.actionView, this.actionClickListener);
        }
    }

    @Override
    public final void perform(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.device.main.DeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment turns the click into a no-op; every case repeats this check.
                if (fragmentJavaLangObjectNull) {


                    fragment.onBindClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.device.main.DeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.initViewModel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.device.main.DeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Only this branch forwards the clicked view to the fragment.
                    fragment.showLevelMenu(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.device.main.DeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.initViewModel();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                ai.zile.app.device.main.DeviceFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // The settings listener, attached to frameLayout, leads here.
                    fragment.showScheduleSelect();
                }
                break;
            }
        }
    }
}
