// Stand-in for the Aliyun feedback SDK's FeedbackErrorCallback (com.alibaba.sdk.android.feedback), not served.
package com.alibaba.sdk.android.feedback.util;

import android.content.Context;

public interface FeedbackErrorCallback {
    void onError(Context context, String errorMessage, ErrorCode code);
}
