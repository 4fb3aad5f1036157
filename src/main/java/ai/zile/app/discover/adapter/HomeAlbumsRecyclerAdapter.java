/*
 * Plain RecyclerView adapter for the home albums grid: it holds the caller's album list, inflates
 * one item layout per row and binds each album's rounded cover image and name. A tap on the cover
 * opens the album's audio list in the routed web view, then reports the click to analytics.
 * DiscoverBindingAdapters builds it with a two-column grid.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.Albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeAlbumsRecyclerAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Kept by reference: getItemCount and bindItem read it live, so changes made elsewhere need a
     * notify call before they show.
     */
    private final List<Albums> albums;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }

    public HomeAlbumsRecyclerAdapter(Context context, List<Albums> albums) {
        this.context = context;
        this.albums = albums;
    }

    @NonNull
    public ViewHolder inflateItemView(@NonNull ViewGroup viewGroup, int viewType) {
        // One layout for every row, whatever the view type; the null parent means the layout_*
        // attributes on the layout's root are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.discover_item_home_audio2, null);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        BindingAdapters.loadRoundedUrlImage(viewHolder.image, albums.get(position).getImageUrl());
        viewHolder.title.setText(albums.get(position).getAlbumName());
        // The listener captures the position at bind time; rebinding a recycled holder replaces
        // it.
        viewHolder.image.setOnClickListener(view -> onItemClick(position, view));
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View view) {
        // The album id is appended straight after audioListUrl, so id 12 adds "id=12"; that URL
        // must already end where a query parameter can start.
        ARouter.getInstance()
                .build("/base/web/webview")
                .withString("url", H5Urls.PageUrls.audioListUrl + "id=" + albums.get(position).getAlbumId())
                .withBoolean("mIsFixed", true)
                .withBoolean("toolbardarkmode", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.audio_img);
            title = itemView.findViewById(R.id.audio_title);

        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
