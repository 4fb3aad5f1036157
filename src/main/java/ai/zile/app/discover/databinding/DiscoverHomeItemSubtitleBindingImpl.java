/*
 * Binds the recommended-fields row. Slot 1 is the list and slots 2–5 are the four entry TextViews.
 * setVariable maps BR.item to setContentRecommend and BR.presenter to setListener, and both set
 * the one dirty flag before requesting a rebind. executeBindings passes the list and
 * contentRecommend to DiscoverBindingAdapters.bindSubtitles. It then attaches one shared click
 * listener to all four entries, which reports the clicked view and the recommend object.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds discover_home_item_subtitle.xml: slot 0 is the root, tagged views and id-only views follow.
 */
public class DiscoverHomeItemSubtitleBindingImpl extends DiscoverHomeItemSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list takes slot 1 and the four entries follow in slots 2–5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_subtitle, 1);
        sViewsWithIds.put(R.id.home_hot_song, 2);
        sViewsWithIds.put(R.id.home_hot_story, 3);
        sViewsWithIds.put(R.id.home_hot_animo, 4);
        sViewsWithIds.put(R.id.home_hot_recommend_booklist, 5);
    }
    // flag 0x1L: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscoverHomeItemSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiscoverHomeItemSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the base constructor's parameter order, so the indexes run 1–5
        // straight.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item goes to setContentRecommend and BR.presenter to setListener; any other id
        // returns false.
        if (BR.item == variableId) {
            setContentRecommend((ai.zile.app.discover.bean.ContentRecommend) variable);
        }
        else if (BR.presenter == variableId) {
            setListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentRecommend(@Nullable ai.zile.app.discover.bean.ContentRecommend contentRecommend) {
        this.contentRecommend = contentRecommend;
        synchronized(this) {
            // ORs the shared flag so a pending rebind keeps its flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ai.zile.app.base.adapter.ItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Both setters share flag 0x1, so changing only the listener still reruns
            // bindSubtitles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock; a setter that runs after this will schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Reruns on every dirty pass, with contentRecommend possibly null.
            ai.zile.app.discover.adapter.DiscoverBindingAdapters.bindSubtitles(this.recyclerSubtitle, this.contentRecommend);
            // One lambda serves all four entries; it reads listener and contentRecommend at click
            // time and skips the call when no listener is set. The clicked view tells the listener
            // which entry was pressed.
            View.OnClickListener onHotClick = v -> { if (this.listener != null) this.listener.onItemClick(v, this.contentRecommend); };
            // Each rebind replaces the earlier listener on each entry.
            this.homeHotSong.setOnClickListener(onHotClick);
            this.homeHotStory.setOnClickListener(onHotClick);
            this.homeHotAnimo.setOnClickListener(onHotClick);
            this.homeHotRecommendBooklist.setOnClickListener(onHotClick);
        }
    }
}
