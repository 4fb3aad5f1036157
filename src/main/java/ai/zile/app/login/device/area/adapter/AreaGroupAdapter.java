/*
 * Shows a list of areas in a RecyclerView, each row giving the Chinese name and the code with a
 * leading "+", and reports the tapped row's code to an OnItemClickListener. The adapter keeps two
 * lists: areaList is the full source, and filteredList is what is drawn and counted. updateList
 * swaps in a new displayed list and leaves the source alone. getFilter builds an AreaSearchFilter
 * over the source list but attaches no result listener, so filtered results reach the rows only
 * through a call to updateList.
 */
package ai.zile.app.login.device.area.adapter;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.login.R;
import ai.zile.app.login.bean.AreaInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AreaGroupAdapter extends RecyclerView.Adapter<AreaGroupAdapter.AreaViewHolder> implements Filterable {
    private static final String TAG = "AreaGroupAdapter";

    private Context context;

    private List<AreaInfo> areaList;
    private List<AreaInfo> filteredList;

    private AreaSearchFilter searchFilter;

    private OnItemClickListener clickListener;

    public AreaGroupAdapter(Context context, List<AreaInfo> areaList) {
        this.context = context;
        this.areaList = areaList;
        // Both fields start as the same list object, so until updateList runs, changes made by the
        // caller to that list show up in the rows as well.
        this.filteredList = areaList;
    }

    public void updateList(List<AreaInfo> list) {
        // Copies into a fresh list, so the displayed rows do not follow later changes to the
        // passed list and areaList keeps the full source.
        filteredList = new ArrayList<>();
        filteredList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Counts the unfiltered source, unlike getItemCount: with 200 areas and 3 matches shown, this
     * returns 200 while getItemCount returns 3.
     */
    public int getSourceCount() {
        return areaList == null ? 0 : areaList.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.login_area_item_layout, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, final int position) {
        holder.titleView.setText(filteredList.get(position).getChinese());
        // A code of "86" is shown as "+86".
        holder.codeView.setText(String.format("%s%s", "+", filteredList.get(position).getCode()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Reads the entry at the bound position from filteredList when the click happens,
                // and passes on only its code.
                Logger.logDebugTagged(TAG, "onItemClick:" + filteredList.get(position));

                if (clickListener != null) {
                    clickListener.onAreaSelected(filteredList.get(position).getCode());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so the filter keeps the areaList reference it was given on
        // the first call.
        if (searchFilter == null) {
            searchFilter = new AreaSearchFilter(areaList);
        }
        return searchFilter;
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView codeView;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            codeView = (TextView) itemView.findViewById(R.id.code);
        }
    }

    public interface OnItemClickListener {
        void onAreaSelected(String areaCode);
    }
}
