package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bilingual content list's days and the day the kid has reached (currentProgress).
 */
public class BilingualContentProgress implements Serializable {
    private int currentProgress;
    private List<ContentListItemsBean> contentListItems;

    public int getCurrentProgress() { return currentProgress; }
    public List<ContentListItemsBean> getContentListItems() { return contentListItems; }

    /**
     * A day of the list: the same fields as a day's task, so the progress row binds either.
     */
    public static class ContentListItemsBean extends BilingualTOdayContent.ScheduleTasksBean {
    }
}
