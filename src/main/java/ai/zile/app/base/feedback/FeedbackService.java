package ai.zile.app.base.feedback;

import android.app.Application;

/**
 * Feedback entry point. FeedbackManager forwards both calls to FeedbackServiceImpl.
 */
public interface FeedbackService {

    /**
     * 反馈问题初始化
     * @param app 应用
     */
    void init(Application app);

    /**
     * 打开反馈页
     */
    void openFeedback();
}
