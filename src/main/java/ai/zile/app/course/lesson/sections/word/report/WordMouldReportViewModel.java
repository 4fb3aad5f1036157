/*
 * Supplies the base view model with its repository, a new empty anonymous Marker on each
 * getRepository call. It adds no state or methods.
 */
package ai.zile.app.course.lesson.sections.word.report;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

public class WordMouldReportViewModel extends BaseViewModel {
    @Override
    protected Marker getRepository() {
        return new Marker() {
        };
    }

    public WordMouldReportViewModel(Application application) {
        super(application);
    }
}
