/*
 * Chooses one of four row layouts for the template list from each item's runtime type. The view
 * type keys are 0 to 3, registered in no particular order.
 */
package ai.zile.app.schedule.template;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class ScheduleTemplateAdapter extends ScheduleBindingViewAdapter {

    public ScheduleTemplateAdapter(Context context, ObservableArrayList<Object> dataItems) {
        super(context, dataItems);

        // The date layout is registered under key 3, which getViewType gives to String items such
        // as the workday and weekend titles.
        addViewTypeToLayoutMap(0, R.layout.schedule_item_bilingual_schedule_head);
        addViewTypeToLayoutMap(3, R.layout.schedule_item_bilingual_schedule_date);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_template_oneday_content);
        addViewTypeToLayoutMap(2, R.layout.schedule_item_bilingual_schedule_footer);

    }

    /**
     * Any object that is not an event, a Footer or a String maps to 0 and gets the head layout.
     * The plain Object that the activity inserts first is one such object.
     */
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
