/*
 * Data source for the content selection screen. getContents passes the content type straight to
 * ScheduleApi2 and returns its Flowable of the wrapped BilingualContent result unchanged.
 */
package ai.zile.app.schedule.change.select;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualContent;

public class SelectContentRepository implements Marker {
    public Flowable<BaseResult<BilingualContent>> getContents(String contentType) {
        return ScheduleApi2.getBilingualContents(contentType);
    }
}
