/*
 * Component startup hook that initializes the FeedbackManager singleton with the Application in
 * attachApplication; initApplication does nothing.
 */
package ai.zile.app.user.feedback;

import ai.zile.app.base.IComponentApplication;
import ai.zile.app.base.feedback.FeedbackManager;

import android.app.Application;

public class FeedbackApplicationImpl implements IComponentApplication {

    @Override
    public void attachApplication(Application application) {
        FeedbackManager.getInstance().init(application);
    }

    @Override
    public void initApplication(Application application) {
    }
}
