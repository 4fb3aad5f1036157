/*
 * View model for the listen-and-choose screen that holds no state of its own; by default its
 * repository getter builds a new empty ListenChooseRepository on every call.
 */
package ai.zile.app.course.lesson.sections.game.choose;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

public class ListenChooseViewModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public ListenChooseViewModel(Application application) {
        super(application);
    }

    protected ListenChooseRepository createRepository() {
        return new ListenChooseRepository();
    }
}
