// Stand-in for the Aliyun feedback SDK's IActivityCallback (com.alibaba.sdk.android.feedback), not served.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;

public interface IActivityCallback {
    void onCreate(Activity activity);
}
