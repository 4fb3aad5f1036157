/*
 * View model for the detail page: it adds nothing beyond the base view model, and each
 * getRepository call returns a new, empty RepeatWordDetailRepository.
 */
package ai.zile.app.course.lesson.sections.word.repeat.detail;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class RepeatWordDetailViewModel extends BaseViewModel {
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public RepeatWordDetailViewModel(@NonNull Application application) {
        super(application);
    }


    protected RepeatWordDetailRepository createRepository() {
        return new RepeatWordDetailRepository();
    }
}
