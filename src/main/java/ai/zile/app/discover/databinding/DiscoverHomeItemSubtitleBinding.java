/*
 * Exposes the views of the recommended-fields row on discover home: a horizontal RecyclerView and
 * four TextViews for songs, stories, cartoons and the book list. The subclass constructor assigns
 * them once. A ContentRecommend and an ItemClickListener are held as bindable variables, and the
 * subclass setters store them and trigger a rebind.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The recommended-fields row of discover home: the four entries (songs, stories, cartoons, book
 * list) and a horizontal list of field names.
 */
public abstract class DiscoverHomeItemSubtitleBinding extends ViewDataBinding {
    /**
     * Holds the field names; the subclass fills it from contentRecommend when rebinding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSubtitle;
    /**
     * The four hot entries share one click handler that the subclass installs.
     */
    @NonNull
    public final android.widget.TextView homeHotSong;
    @NonNull
    public final android.widget.TextView homeHotStory;
    @NonNull
    public final android.widget.TextView homeHotAnimo;
    @NonNull
    public final android.widget.TextView homeHotRecommendBooklist;
    /**
     * Bound under BR.item; it is passed both to the list binding and to item clicks.
     */
    @Bindable
    protected ai.zile.app.discover.bean.ContentRecommend contentRecommend;
    /**
     * Bound under BR.presenter; when it is null, clicks on the four entries do nothing.
     */
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener listener;

    protected DiscoverHomeItemSubtitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerSubtitle
            , android.widget.TextView homeHotSong
            , android.widget.TextView homeHotStory
            , android.widget.TextView homeHotAnimo
            , android.widget.TextView homeHotRecommendBooklist
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerSubtitle = recyclerSubtitle;
        this.homeHotSong = homeHotSong;
        this.homeHotStory = homeHotStory;
        this.homeHotAnimo = homeHotAnimo;
        this.homeHotRecommendBooklist = homeHotRecommendBooklist;
    }

    /**
     * The subclass stores the value, flags a rebind and notifies BR.item.
     */
    public abstract void setContentRecommend(@Nullable ai.zile.app.discover.bean.ContentRecommend contentRecommend);

    /**
     * The subclass stores the value, flags a rebind and notifies BR.presenter.
     */
    public abstract void setListener(@Nullable ai.zile.app.base.adapter.ItemClickListener listener);
}
