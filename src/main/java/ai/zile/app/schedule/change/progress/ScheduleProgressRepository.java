package ai.zile.app.schedule.change.progress;

import a.a.f_2;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualTOdayContent;

public class ScheduleProgressRepository implements Marker {

    /**
     * Both numbers are sent as strings, so contentListId 42 and dayNo 3 go out as "42" and "3".
     */
    public f_2<BaseResult> reportProgress(int contentListId, int dayNo) {
        return ScheduleApi2.reportContentDay(contentListId + "", dayNo + "");
    }

    public f_2<BaseResult<BilingualTOdayContent>> getTodayContent(String contentListId) {
        return ScheduleApi2.getBilingualTodayContent(contentListId);
    }
}
