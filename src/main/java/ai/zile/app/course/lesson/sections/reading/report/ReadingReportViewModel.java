/*
 * View model for the reading report. It holds no state and returns a new, empty
 * ReadingReportRepository each time getRepository is called.
 */
package ai.zile.app.course.lesson.sections.reading.report;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

public class ReadingReportViewModel extends BaseViewModel {
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public ReadingReportViewModel(Application application) {
        super(application);
    }

    protected ReadingReportRepository createRepository() {
        return new ReadingReportRepository();
    }
}
