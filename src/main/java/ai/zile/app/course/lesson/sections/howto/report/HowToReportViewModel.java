/*
 * View model shared by both report screens; getRepository returns a new HowToReportRepository from
 * createRepository on each call, so subclasses can override that method.
 */
package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

public class HowToReportViewModel extends BaseViewModel {


    public HowToReportViewModel(Application application) {
        super(application);
    }

    protected HowToReportRepository createRepository() {
        return new HowToReportRepository();
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }
}
