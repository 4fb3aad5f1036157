/*
 * Feeds the study list rows to the schedule binding adapter and renders every item with the single
 * progress row layout.
 */
package ai.zile.app.schedule.bilingual.list;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.BilingualContentProgress;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class BilingualStudyListAdapter extends ScheduleBindingViewAdapter {
    public BilingualStudyListAdapter(Context context, ObservableArrayList<BilingualContentProgress.ContentListItemsBean> dataList) {
        super(context, dataList);

        // View type 0 is the only type getViewType returns, so this is the one layout the adapter
        // uses.
        addViewTypeToLayoutMap(0, R.layout.schedule_item_schedule_progress);
    }

    @Override
    public int getViewType(Object object) {
        return 0;
    }
}
