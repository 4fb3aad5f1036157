/*
 * Binds the favorites screen to a FavoriteActivity: a click on the toolbar calls finish and a
 * click on the title calls edit. Each click reads the activity held at that moment. setActivity
 * only stores the activity, sets a bit and requests a rebind. The click handlers are attached only
 * when executeBindings sees the full-rebind bit, which the constructor's invalidateAll sets.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserFavoriteLayoutBindingImpl extends UserFavoriteLayoutBinding implements ai.zile.app.user.listeners.IndexedViewConsumer.IndexedViewHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tab strip and pager have ids but no expressions, so they take slots 3 and 4, after the
     * tagged slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback2;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback1;
    /**
     * Bit 0x1 marks a new activity and 0x2 a full rebind. It starts with every bit set until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public UserFavoriteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the tagged content root, toolbar and title at 0 to 2, plus the tab strip and
        // pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserFavoriteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and is passed in as contentLayout, so this class
        // keeps no separate root field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.titleText.setTag(null);
        this.toolbarLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback2 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 2);
        clickCallback1 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 1);
        // invalidate all to set this view
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is tested in executeBindings, so this value alone causes the handlers to be
            // attached.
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
        // Only BR.activity is accepted; every other id returns false.
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.user.favorite.FavoriteActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.user.favorite.FavoriteActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so a new activity changes no view;
            // onIndexedView reads mActivity when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits that a setter sets while this pass runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity
        ai.zile.app.user.favorite.FavoriteActivity activity = mActivity;
        // The activity local is not used here, because the handlers fetch the activity themselves
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.titleText, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback2);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.toolbarLayout, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback1);
        }
    }

    @Override
    public final void onIndexedView(int sourceId , android.view.View view) {
        // Id 1 (toolbar) finishes the activity and id 2 (title) calls edit with the clicked view.
        // Both do nothing while no activity is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                ai.zile.app.user.favorite.FavoriteActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                ai.zile.app.user.favorite.FavoriteActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.edit(view);
                }
                break;
            }
            // Other ids are ignored.
            default:
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
