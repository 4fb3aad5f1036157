/*
 * Turns home-page beans into ready RecyclerViews for data binding: each method is bound to one
 * layout attribute, checks that its bean has something to show, installs a layout manager and then
 * sets a new adapter built over the bean's list. Each call that gets past its checks replaces the
 * previous layout manager and adapter, so every such rebind re-creates the item views.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.HomeAlbumsInfo;
import ai.zile.app.discover.bean.HomeAnimoInfo;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DiscoverBindingAdapters {


    /**
     * 绑定横向的动画列表
     */
    @BindingAdapter(value = {"bind_horizontal_recycler_data"})
    public static void bindHorizontalAnimo(RecyclerView recyclerView, HomeAnimoInfo homeAnimoInfo) {
        // An empty animation list returns early, leaving whatever layout manager and adapter the
        // view already had.
        if (homeAnimoInfo.getAnimations().isEmpty()){
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        HomeAnimoRecyclerAdapter adapter = new HomeAnimoRecyclerAdapter(recyclerView.getContext(), homeAnimoInfo.getAnimations());
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter(value = {"bind_frid_recycler_data"})
    public static void bindAlbums(RecyclerView recyclerView, HomeAlbumsInfo homeAlbumsInfo) {
        if (homeAlbumsInfo.getAlbums().isEmpty()){
            return;
        }
        // Two columns: for example, five albums fill three rows, and the last row holds one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(),2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        HomeAlbumsRecyclerAdapter adapter = new HomeAlbumsRecyclerAdapter(recyclerView.getContext(),homeAlbumsInfo.getAlbums());
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter(value = {"bind_subtitle_recycler_data"})
    public static void bindSubtitles(RecyclerView recyclerView,ContentRecommend contentRecommend){
        if (contentRecommend == null){
            return;
        }
        List<ContentRecommend.ListBean> list = contentRecommend.getList();
        // Lists shorter than three return early; at exactly three the range below is empty, so the
        // row shows nothing.
        if (list.isEmpty() || list.size() < 3){
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Skips the first two entries and the last one: with six entries, indices 2 to 4 are
        // shown. subList is a view, so selection flags the adapter writes land on the same
        // ListBean objects.
        HomeSubTitleRecyclerAdapter adapter = new HomeSubTitleRecyclerAdapter(recyclerView.getContext(), list.subList(2, list.size() - 1));
        recyclerView.setAdapter(adapter);
    }


}
