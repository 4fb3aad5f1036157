/*
 * Plain RecyclerView adapter for the horizontal subtitle chips on the home page: each chip shows a
 * name styled by its selected flag. A tap posts the chip's id on the event bus as event 38, marks
 * that chip as the only selected one, rebinds every row and reports the click to analytics. The
 * list is the subList view made in DiscoverBindingAdapters, so selection flags land on the shared
 * ContentRecommend beans.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.ContentRecommend;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeSubTitleRecyclerAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Selection state lives in these beans, not in the adapter.
     */
    private final List<ContentRecommend.ListBean> subtitles;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }

    public HomeSubTitleRecyclerAdapter(Context context, List<ContentRecommend.ListBean> subtitles) {
        this.context = context;
        this.subtitles = subtitles;
    }

    @NonNull
    public ViewHolder inflateItemView(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.discover_item_home_subtitle2, null);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.name.setText(subtitles.get(position).getName());
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous chip's style.
        if (subtitles.get(position).isSelected()) {
            viewHolder.name.setBackgroundResource(ai.zile.app.base.R.drawable.discover_home_subtitle_select_back);
            viewHolder.name.setTextColor(Color.WHITE);
        } else {
            viewHolder.name.setBackgroundResource(ai.zile.app.base.R.drawable.discover_home_subtitle_unselect_back);
            viewHolder.name.setTextColor(Color.GRAY);
        }
        // The position is captured at bind time; the full refresh after a click rebinds it.
        viewHolder.name.setOnClickListener(view -> onItemClick(position, view));
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View view) {
        // 38: 首页子标题点击事件
        RxBus.getInstance().post(38, Integer.valueOf(subtitles.get(position).getId()));
        // Clears every flag except the clicked one: with four chips and a tap on index 2, only
        // index 2 ends up true.
        for (int i = 0; i < subtitles.size(); i++) {
            if (i == position) {
                subtitles.get(i).setSelected(true);
            } else {
                subtitles.get(i).setSelected(false);
            }
        }
        // A full refresh rebinds every chip, restyling the old and the new selection in one pass.
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.subtitle_name);

        }
    }

    @Override
    public int getItemCount() {
        return subtitles.size();
    }
}
