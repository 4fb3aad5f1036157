/*
 * View model whose repository is a FeedbackRepository. getRepository goes through
 * createRepository, so every call returns a new instance instead of a shared one.
 */
package ai.zile.app.user.feedback;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class FeedbackModel extends BaseViewModel {

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public FeedbackModel(@NonNull Application application) {
        super(application);
    }

    public FeedbackRepository createRepository() {
        return new FeedbackRepository();
    }
}
