/*
 * View model for the video screen; it holds a package-visible LiveData of FlipCardBean and
 * supplies its repository through createRepository.
 */
package ai.zile.app.course.lesson.sections.howto;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.FlipCardBean;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public class HowToViewModel extends BaseViewModel {

    MutableLiveData<FlipCardBean> flipCards = new MutableLiveData<>();

    public HowToViewModel(Application application) {
        super(application);
    }

    /**
     * getRepository builds a new HowToRepository on every call, so subclasses can change the
     * repository by overriding this method.
     */
    protected HowToRepository createRepository() {
        return new HowToRepository();
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }
}
