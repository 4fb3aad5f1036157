/*
 * Chooses a row layout for each item of the activity's list by its class. Schedule beans use the
 * content layout, Footer the footer layout, and String section labels the date layout; anything
 * else, such as the head placeholder, uses the head layout.
 */
package ai.zile.app.schedule.bilingual;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class BilingualScheduleAdapter extends ScheduleBindingViewAdapter {

    public BilingualScheduleAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_bilingual_schedule_head);
        addViewTypeToLayoutMap(3, R.layout.schedule_item_bilingual_schedule_date);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_schedule_content);
        addViewTypeToLayoutMap(2, R.layout.schedule_item_bilingual_schedule_footer);
    }

    @Override
    public int getViewType(Object item) {
        if (item instanceof LoginSchedule.ScheduleEventListBean) {
            return 1;
        } else if (item instanceof Footer) {
            return 2;
        } else if (item instanceof String) {
            return 3;
        } else {
            return 0;
        }
    }
}
