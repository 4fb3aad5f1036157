/*
 * Adapts a list of ContentRecommend items to holders inflated from the discover item layout, with
 * the item count taken from that list. Clicks reach onClick, which only reports them to the
 * analytics SDK.
 */
package ai.zile.app.discover.main;

import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.ContentRecommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DiscoverHotRecoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Backing list. Nothing in this class assigns it, so it stays null and getItemCount returns 0.
     */
    private List<ContentRecommend> items;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item's root view are not applied.
        // The inflater takes its context from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item_view, null);
        DiscoverHotRecoViewHolder viewHolder = new DiscoverHotRecoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are skipped, and nothing further is bound for this type.
        if (!(holder instanceof DiscoverHotRecoViewHolder)) {
            return;
        }
    }

    @Override
    public int getItemCount() {
        // With no items set, the adapter reports no items.
        return items == null ? 0 : items.size();
    }



    /**
     * Adapter-level click listener that only forwards the view to the analytics tracker; no view
     * in this class registers it.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Plain holder around the inflated item view that keeps no view references.
     */
    public class DiscoverHotRecoViewHolder extends RecyclerView.ViewHolder{

        public DiscoverHotRecoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
