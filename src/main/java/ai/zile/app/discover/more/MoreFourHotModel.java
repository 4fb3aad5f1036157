/*
 * Holds a view model whose repository is an EmptyRepository; getRepository builds a new instance
 * on each call through createRepository.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class MoreFourHotModel extends BaseViewModel {
    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public MoreFourHotModel(@NonNull Application application) {
        super(application);
    }

    public EmptyRepository createRepository() {
        return new EmptyRepository();
    }
}
