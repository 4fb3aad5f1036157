/*
 * Thin data source for the progress screen that forwards to ScheduleApi2 and returns its Flowable
 * unchanged. reportProgress turns its int ids into strings first, e.g. list 42 and day 3 become
 * "42" and "3".
 */
package ai.zile.app.schedule.change.progress;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualTOdayContent;

public class ScheduleProgressRepository implements Marker {

    public Flowable<BaseResult> reportProgress(int contentListId, int dayNo) {
        return ScheduleApi2.reportContentDay(contentListId + "", dayNo + "");
    }

    public Flowable<BaseResult<BilingualTOdayContent>> getTodayContent(String contentListId) {
        return ScheduleApi2.getBilingualTodayContent(contentListId);
    }
}
