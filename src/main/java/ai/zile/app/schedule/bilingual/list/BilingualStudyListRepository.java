/*
 * Wraps the two ScheduleApi2 calls used by the study list model, converting arguments to the
 * string form those calls take.
 */
package ai.zile.app.schedule.bilingual.list;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualContentProgress;

public class BilingualStudyListRepository implements Marker {



    public Flowable<BaseResult> updateDayProgress(int contentlistId, int dayNo) {

        // Both ints become decimal strings, e.g. contentlistId 12 and dayNo 5 become "12" and "5".
        return ScheduleApi2.reportContentDay(contentlistId+"", dayNo+"");
    }

    public Flowable<BaseResult<BilingualContentProgress>> fetchContentProgress(String contentlistId) {
        return ScheduleApi2.getBilingualContentProgress(contentlistId);
    }
}
