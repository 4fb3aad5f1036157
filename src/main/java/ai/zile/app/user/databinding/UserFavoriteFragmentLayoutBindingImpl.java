/*
 * Connects the favorites list screen's views to a FavoriteFragment. mapBindings fills twelve
 * slots, and the constructor clears the tags on slots 0 to 5 and builds five IndexedViewConsumer
 * listeners numbered 1 to 5. invalidateAll then sets the full-rebind bit 0x2 and requests a
 * rebind. executeBindings attaches the listeners only under that bit. A click reaches
 * onIndexedView, which calls the fragment method for that index if a fragment is set; only the
 * select-all case passes the clicked view along.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;
import ai.zile.app.user.favorite.FavoriteFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class UserFavoriteFragmentLayoutBindingImpl extends UserFavoriteFragmentLayoutBinding implements IndexedViewConsumer.IndexedViewHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts six id-located views, such as the refresh layout and the list, into slots 6 to 11
        // of the twelve slots; slots 0 to 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.CLEditor, 8);
        sViewsWithIds.put(R.id.favorite_edit_pop, 9);
        sViewsWithIds.put(R.id.favorite_delect_pop, 10);
        sViewsWithIds.put(R.id.tvIsAll, 11);
    }

    // listeners
    @Nullable
    private final ViewClickConsumer mListener5;
    @Nullable
    private final ViewClickConsumer mListener4;
    @Nullable
    private final ViewClickConsumer mListener3;
    @Nullable
    private final ViewClickConsumer mListener2;
    @Nullable
    private final ViewClickConsumer mListener1;
    // General
    private long mDirtyFlags = -1L;

    public UserFavoriteFragmentLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserFavoriteFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction throws
        // ClassCastException. localFieldCount 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
                , (CardView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (CheckBox) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[11]
        );
        // Six tag clears, one for each tagged slot 0 to 5; the id-located slots 6 to 11 keep their
        // tags.
        this.del.setTag(null);
        this.cancelText.setTag(null);
        this.favoriteDelectCheckBox.setTag(null);
        this.deleteText.setTag(null);
        this.editButtonText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mListener5 = new IndexedViewConsumer(this, 5);
        // Each listener's index is the case it reaches in onIndexedView.
        mListener4 = new IndexedViewConsumer(this, 4);
        mListener3 = new IndexedViewConsumer(this, 3);
        mListener2 = new IndexedViewConsumer(this, 2);
        mListener1 = new IndexedViewConsumer(this, 1);
        // Called after the listeners exist, so the first executeBindings attaches non-null ones;
        // it replaces the -1L initializer with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new fragment.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and after each
            // setFragment until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted; any other id returns false, and a wrong class throws
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((FavoriteFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable FavoriteFragment Fragment) {
        // Read again on every click, so a replacement fragment works without new listeners.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock keeps a bit set concurrently for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteFragment fragment = this.fragment;
        // click listeners are attached only on the full (initial) rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The pairs are del 4, cancelText 5, favoriteDelectCheckBox 3, deleteText 2 and
            // editButtonText 1.
            BindingAdapters.bindViewOnClick(this.del, this.mListener4);
            BindingAdapters.bindViewOnClick(this.cancelText, this.mListener5);
            BindingAdapters.bindViewOnClick(this.favoriteDelectCheckBox, this.mListener3);
            BindingAdapters.bindViewOnClick(this.deleteText, this.mListener2);
            BindingAdapters.bindViewOnClick(this.editButtonText, this.mListener1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexedView(int index, View indexedView) {
        // Each case checks the fragment for null before calling it, so clicks before setFragment
        // do nothing.
        switch (index) {
            case 5: {
                FavoriteFragment fragment = this.fragment;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull = (fragment) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull) {

                    fragment.cancelEdit();
                }
                break;
            }
            case 4: {
                FavoriteFragment fragment = this.fragment;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 = (fragment) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1) {

                    fragment.deleteSelected();
                }
                break;
            }
            case 3: {
                FavoriteFragment fragment = this.fragment;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 = (fragment) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2) {
                    // This is the only case that hands the clicked view, here
                    // favoriteDelectCheckBox, to the fragment.
                    View view = indexedView;
                    fragment.onSelectAllClick(view);
                }
                break;
            }
            case 1: {
                FavoriteFragment fragment = this.fragment;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3 = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3 = (fragment) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3) {

                    // Example: tapping editButtonText fires listener 1, which lands here.
                    fragment.enterSortMode();
                }
                break;
            }
            case 2: {
                FavoriteFragment fragment = this.fragment;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4 = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4 = (fragment) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4) {

                    fragment.enterDeleteMode();
                }
                break;
            }
        }
    }
}
