/*
 * Binds one weekly lesson row from a DataBean item and an ItemClickListener adapter, using a dirty
 * mask. The bits are 0x1 for the item, 0x2 for the adapter and 0x4 for a full rebind. Setters set
 * their bit and request a rebind. executeBindings snapshots and clears the mask under the lock,
 * refreshes the cover, texts and lock when the item changed or on a full rebind, and attaches the
 * root click only on a full rebind. The stars and date are mapped by id only, and this class never
 * writes to them.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.ParentCourse;
import ai.zile.app.course.listener.ClickConsumer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one weekly lesson row: cover, name and description come from the item, the lock shows for
 * a locked lesson, and a root click goes to the adapter with the item.
 */
public class ParentCourseItemContentBindingImpl extends ParentCourseItemContentBinding
        implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The stars and date are found by id rather than bound, so they take slots 5 to 8, after
        // the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_star1, 5);
        sViewsWithIds.put(R.id.iv_star2, 6);
        sViewsWithIds.put(R.id.iv_star3, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ViewClickConsumer mCallback1;
    private long mDirtyFlags = -1L;

    public ParentCourseItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, cover 1, name 2, description 3, lock 4, then the id-only views 5 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ParentCourseItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers. For example,
        // lockImage comes from slot 4 but is the sixth view argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        // Tags are cleared only on the root and the four views written in executeBindings; the
        // views found by id keep theirs.
        this.coverImage.setTag(null);
        this.descriptionText.setTag(null);
        this.lockImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside 0x5, so a full rebind refreshes the item views as well as
            // reattaching the click handler.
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
        // Returns false for ids this layout does not declare.
        if (BR.item == variableId) {
            setItem((ParentCourse.DataBean) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ParentCourse.DataBean item) {
        this.item = item;
        synchronized (this) {
            // 0x1 matches only the 0x5 mask, so a new item refreshes the cover, texts and lock but
            // leaves the click binding alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ItemClickListener adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // 0x2 matches neither mask, so this rebind changes no views; the new adapter is used
            // when the next click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a flag set during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParentCourse.DataBean item = this.item;
        java.lang.String itemCoverUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        int itemLockStateInt1ViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemCoverUrl = item.getCoverUrl();
                itemName = item.getName();
                itemDescription = item.getDescription();
            }
            // The lock shows only when lockState equals 1. A lockState of 0 or 2, or a null item,
            // gives GONE.
            itemLockStateInt1ViewVISIBLEViewGONE = (item != null && item.getLockState() == 1) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item every value stays null, so the cover loader gets a null URL and
            // both texts get null.
            BindingAdapters.loadPlaceholderImage(this.coverImage, itemCoverUrl);
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            this.lockImage.setVisibility(itemLockStateInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        // mCallback1 is final, so the listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.mboundView0, mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // The current item and adapter are read at click time; with no adapter the click is
        // dropped.
        ParentCourse.DataBean item = this.item;
        ItemClickListener adapter = this.adapter;
        if (adapter != null) {
            adapter.onItemClick(view, item);
        }
    }
}
