/*
 * Builds week pages for the calendar pager. Each page shows the week whose date lies seven days
 * per position away from the base date, counted from the center position.
 */
package ai.zile.app.schedule.calender.adapter;

import ai.zile.app.schedule.calender.utils.CalendarConfig;
import ai.zile.app.schedule.calender.listener.WeekListener;
import ai.zile.app.schedule.calender.view.BaseCalendarView;
import ai.zile.app.schedule.calender.view.WeekView;

import android.content.Context;

import org.joda.time.LocalDate;

public class WeekCalendarAdapter extends BaseCalendarAdapter {

    private WeekListener listener;

    public WeekCalendarAdapter(Context context, CalendarConfig config, int count, int centerPosition, WeekListener listener) {
        super(context, config, count, centerPosition);
        this.listener = listener;
    }

    @Override
    protected BaseCalendarView createView(int position) {
        // Example: with centerPosition 500, position 498 gives -14, so the page is built from the
        // date two weeks before baseDate. The center page itself uses baseDate.
        int interval = (position - centerPosition) * 7;
        LocalDate date = baseDate.plusDays(interval);
        return new WeekView(context,config,date,listener);
    }
}
