/*
 * Plain RecyclerView adapter for the horizontal home animation row: each item shows a rounded icon
 * and a name. A tap on the icon either posts the bean on the app event bus or opens the album's
 * video list in the routed web view, depending on the bean's source. Every tap is then reported to
 * analytics. DiscoverBindingAdapters builds it with a horizontal LinearLayoutManager.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.HomeAnimoInfo;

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

public class HomeAnimoRecyclerAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference, not copied; the item count and binding read it on demand.
     */
    private final List<HomeAnimoInfo.AnimoBean> animos;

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

    public HomeAnimoRecyclerAdapter(Context context, List<HomeAnimoInfo.AnimoBean> animos) {
        this.context = context;
        this.animos = animos;
    }

    @NonNull
    public ViewHolder inflateItemView(@NonNull ViewGroup viewGroup, int viewType) {
        // One layout for every item, so the view type is unused; the null parent leaves the root's
        // layout_* attributes unapplied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.discover_item_home_animo2, null);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        BindingAdapters.loadRoundedUrlImage(viewHolder.image, animos.get(position).getIconUrl());
        viewHolder.title.setText(animos.get(position).getName());
        // The position is captured when the row is bound and replaced when a recycled holder is
        // bound again.
        viewHolder.image.setOnClickListener(view -> onItemClick(position, view));
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View view) {
        // Source 0 is handled in the app through bus event 39, with the whole bean as payload; any
        // other value, such as 1, opens the web page by album id instead, appended as "id=" plus
        // the id.
        if (animos.get(position).getSource() == 0) {
            // 39: 首页动画点击事件
            RxBus.getInstance().post(39, animos.get(position));
        } else {
            ARouter.getInstance()
                    .build("/base/web/webview")
                    .withString("url", H5Urls.PageUrls.videoListUrl + "id=" + animos.get(position).getAlbumId())
                    .withBoolean("mIsFixed", true)
                    .withBoolean("toolbardarkmode", true)
                    .navigation();
        }
        // Runs after either branch, once the bus post or the navigation has been made.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.animo_img);
            title = itemView.findViewById(R.id.animo_title);

        }
    }

    @Override
    public int getItemCount() {
        return animos.size();
    }
}
