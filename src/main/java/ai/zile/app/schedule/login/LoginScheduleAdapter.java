/*
 * Maps each entry of the activity's items list to a view type and layout: event beans use the
 * content template (1), a Footer uses the footer layout (2), and anything else, including the
 * placeholder header Object, uses the head layout (0).
 */
package ai.zile.app.schedule.login;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class LoginScheduleAdapter extends ScheduleBindingViewAdapter {
    public LoginScheduleAdapter(Context context, ObservableArrayList<Object> list) {
        super(context, list);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_login_schedule_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_template_schedule_content);
        addViewTypeToLayoutMap(2, R.layout.schedule_item_login_schedule_footer);
    }

    @Override
    public int getViewType(Object date) {
        if (date instanceof LoginSchedule.ScheduleEventListBean) {
            return 1;
        } else if (date instanceof Footer) {
            return 2;
        }
        return 0;
    }
}
