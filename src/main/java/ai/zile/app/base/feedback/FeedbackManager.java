/*
 * Process-wide singleton that forwards init and openFeedback to a FeedbackServiceImpl it creates
 * itself, so callers go through getInstance().
 */
package ai.zile.app.base.feedback;

import android.app.Application;

public class FeedbackManager implements FeedbackService {
    private FeedbackService delegate = new FeedbackServiceImpl();

    private FeedbackManager() {
    }

    public static FeedbackManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void init(Application application) {
        delegate.init(application);
    }

    @Override
    public void openFeedback() {
        delegate.openFeedback();
    }

    /**
     * The holder class initializes on the first getInstance call, giving lazy, thread-safe
     * creation by JVM class-initialization rules.
     */
    static class InstanceHolder {
        private static FeedbackManager INSTANCE = new FeedbackManager();
    }
}
