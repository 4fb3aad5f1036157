// Stand-in for the Aliyun feedback SDK's FeedbackAPI (com.alibaba.sdk.android.feedback), which is not
// served. Its feedback screen is a web page of an outside service that can't be reached here, so
// openFeedbackActivity opens nothing and tells the error callback that the service is unavailable.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.util.FeedbackErrorCallback;

import java.util.concurrent.Callable;

public class FeedbackAPI {
    private static Application application;
    private static FeedbackErrorCallback errorCallback;

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void addErrorCallback(FeedbackErrorCallback callback) {
        errorCallback = callback;
    }

    /** Called when the feedback screen is left; that screen never opens here. */
    public static void addLeaveCallback(Callable callback) {
    }

    /** Called when the feedback screen is created; that screen never opens here. */
    public static void setActivityCallback(IActivityCallback callback) {
    }

    public static void openFeedbackActivity() {
        if (errorCallback != null && application != null) {
            errorCallback.onError(application, "feedback service unavailable", ErrorCode.NETWORK_ERROR);
        }
    }

    /** Styles the feedback screen, which never opens here. */
    public static void setTranslucent(boolean translucent) {
    }

    /** Styles the feedback screen, which never opens here. */
    public static void setBackIcon(int resId) {
    }
}
