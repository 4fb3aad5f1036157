/*
 * Supplies the base view model with a repository. Each getRepository call creates a new
 * CourseRepository, which holds no state of its own.
 */
package ai.zile.app.course.course.threeteachercourse;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class CourseViewModel extends BaseViewModel {

    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        return new CourseRepository();
    }
}
