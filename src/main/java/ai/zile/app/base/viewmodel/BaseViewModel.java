/*
 * Base ViewModel that holds an error LiveData and builds a repository of type T in its
 * constructor. When GenericUtils.getPresenterClass returns a class, a new instance is made through
 * that class's no-argument constructor; when it returns null, getRepository() supplies the
 * repository.
 */
package ai.zile.app.base.viewmodel;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.utils.GenericUtils;
import ai.zile.app.base.utils.Logger;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public abstract class BaseViewModel<T extends Marker> extends AutoDisposeViewModel {

    public MutableLiveData<Throwable> error = new MutableLiveData<>();

    protected abstract T getRepository();

    protected T repository;

    public BaseViewModel(Application app) {
        super(app);
        Class aClass = GenericUtils.getPresenterClass(this);
        try {
            // getRepository() runs inside this constructor, before the subclass's own field
            // initializers have run. If newInstance throws, the exception is logged and repository
            // stays null.
            repository = aClass == null ? getRepository() : (T) aClass.newInstance();
        } catch (IllegalAccessException e) {
            Logger.logDebugTagged("BaseViewModel->repository.newInstance()", e.getMessage() + " ... "
                    + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (InstantiationException e) {
            Logger.logDebugTagged("BaseViewModel->repository.newInstance()", e.getMessage() + " ... "
                    + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
