/*
 * Shows video thumbnails in a RecyclerView. Callers append VideoEditInfo entries through addItem,
 * which reports each insertion to the view. Binding loads the entry's path into the row's
 * ImageView with Glide. Each inflated row has its thumbnail forced to the fixed width given to the
 * constructor.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import ai.zile.app.schedule.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * getItems returns this same list, so changes made through that reference are not reported to
     * the RecyclerView.
     */
    private List<VideoEditInfo> items;
    private LayoutInflater inflater;
    private int thumbWidth;

    public TrimVideoAdapter(Context context, int thumbWidth) {
        items = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
    }

    public List<VideoEditInfo> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(inflater.inflate(R.layout.schedule_video_thumb_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
        Glide.with(context).load(items.get(position).path).into(thumbViewHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(VideoEditInfo videoInfo) {
        items.add(videoInfo);
        // The new entry is always last, so its position is size minus one; for example, the third
        // added item is reported at position 2.
        notifyItemInserted(items.size() - 1);
    }

    private final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        ThumbViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.thumb);

            // The cast requires the thumb's parent in the row layout to be a LinearLayout. Only
            // the width is replaced; the layout's height is kept.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
            params.width = thumbWidth;
            thumbView.setLayoutParams(params);
        }
    }
}
