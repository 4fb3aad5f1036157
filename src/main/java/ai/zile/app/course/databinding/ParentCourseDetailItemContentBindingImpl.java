/*
 * Binds one row of the album's video list from a ListBean item and an ItemClickListener adapter,
 * tracking pending work in a bit mask. The bits are 0x1 for the item's recentStudy observable, 0x2
 * for the item, 0x4 for the adapter and 0x8 for a full rebind. Setters and the observable callback
 * set their bit and request a rebind. executeBindings snapshots and clears the mask under the
 * lock, then updates only the views whose inputs changed. recentStudy is registered as local field
 * 0, so toggling it refreshes the third text without rebinding the item.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.ParentCourseDetail;
import ai.zile.app.course.listener.ClickConsumer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one video row of a parent lesson's album: a mark once it is watched, its name, and a mark
 * that follows the observable recentStudy flag (the video last watched); a root click goes to the
 * adapter with the item.
 */
public class ParentCourseDetailItemContentBindingImpl extends ParentCourseDetailItemContentBinding
        implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is reached through its binding index rather than looked up
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ViewClickConsumer mCallback1;
    /**
     * Starts at -1, with every bit set, so pending work is reported until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ParentCourseDetailItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 and the three texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ParentCourseDetailItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the recentStudy observable that
        // executeBindings registers.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags were used to map the views and are cleared afterwards, leaving each bound view
        // with no tag.
        this.mboundView0.setTag(null);
        this.textViewFirst.setTag(null);
        this.textViewSecond.setTag(null);
        this.textViewThird.setTag(null);
        setRootTag(root);
        // The consumer calls back onItemClick with id 1; it is attached to the root only when the
        // 0x8 bit is set.
        mCallback1 = new ClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 overlaps both masks tested in executeBindings (0xa and
            // 0xb) as well as the click mask, so a full rebind refreshes every text and reattaches
            // the click handler.
            mDirtyFlags = 0x8L;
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
        // Returns false for any other id, so a caller can tell that the variable is not part of
        // this layout.
        if (BR.item == variableId) {
            setItem((ParentCourseDetail.ListBean) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ParentCourseDetail.ListBean item) {
        this.item = item;
        synchronized (this) {
            // 0x2 lies in both 0xa and 0xb, so a new item refreshes all three texts and moves the
            // observer in slot 0 to the new item's recentStudy.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ItemClickListener adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // 0x4 matches none of the masks in executeBindings, so this rebind changes no views;
            // the adapter is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id returns false and leaves
        // the mask untouched.
        switch (localFieldId) {
            case 0:
                return onChangeItemRecentStudy((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRecentStudy(ObservableBoolean itemRecentStudy, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit. ObservableBoolean reports its changes
        // that way; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a flag set by another thread during
        // binding waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParentCourseDetail.ListBean item = this.item;
        boolean itemAlreadyRead = false;
        java.lang.String itemAlreadyReadTextViewFirstAndroidStringCourseParentVideoWatched = null;
        java.lang.String itemVideoName = null;
        ObservableBoolean itemRecentStudy = null;
        boolean itemRecentStudyGet = false;
        java.lang.String itemRecentStudyTextViewThirdAndroidStringCourseParentVideoRecent = null;
        // 0xb covers recentStudy, the item and a full rebind. A recentStudy toggle alone (mask
        // 0x1) skips the inner 0xa block and reaches only the third text.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemAlreadyRead = item.isAlreadyRead();
                    itemVideoName = item.getVideoName();
                }
                // With a null item, itemAlreadyRead stays false, so the first text becomes an
                // empty string rather than the watched label.
                itemAlreadyReadTextViewFirstAndroidStringCourseParentVideoWatched = itemAlreadyRead
                        ? textViewFirst.getResources().getString(R.string.course_parent_video_watched) : "";
            }
            if (item != null) {
                itemRecentStudy = item.getRecentStudy();
            }
            // Runs even when itemRecentStudy is null, so switching to a null item, or to one
            // without the observable, drops the listener left in slot 0.
            updateRegistration(0, itemRecentStudy);
            if (itemRecentStudy != null) {
                itemRecentStudyGet = itemRecentStudy.get();
            }
            // For example, recentStudy true shows the recent-study string, while false or a
            // missing observable shows an empty string.
            itemRecentStudyTextViewThirdAndroidStringCourseParentVideoRecent = itemRecentStudyGet
                    ? textViewThird.getResources().getString(R.string.course_parent_video_recent) : "";
        }
        // Tested again so that the first two texts are written only for a new item or a full
        // rebind; otherwise the locals above still hold their defaults.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textViewFirst, itemAlreadyReadTextViewFirstAndroidStringCourseParentVideoWatched);
            TextViewBindingAdapter.setText(this.textViewSecond, itemVideoName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textViewThird, itemRecentStudyTextViewThirdAndroidStringCourseParentVideoRecent);
        }
        // mCallback1 never changes, so the listener only needs binding on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.bindViewOnClick(this.mboundView0, mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // Item and adapter are read at click time, so the click reports the item bound now. With
        // no adapter the click is dropped, while a null item is still passed on.
        ParentCourseDetail.ListBean item = this.item;
        ItemClickListener adapter = this.adapter;
        if (adapter != null) {
            adapter.onItemClick(view, item);
        }
    }
}
