// Stand-in for the Aliyun feedback SDK's ErrorCode (com.alibaba.sdk.android.feedback), not served:
// only the code the stand-in FeedbackAPI reports.
package com.alibaba.sdk.android.feedback.util;

public enum ErrorCode {
    NETWORK_ERROR
}
