/*
 * Implements FeedbackService on the Alibaba Cloud feedback SDK: init registers error and leave
 * callbacks, initializes the SDK with the application and app credentials, then sets an activity
 * callback; openFeedback launches the SDK's feedback screen and sets its translucency and back
 * icon.
 */
package ai.zile.app.base.feedback;

import ai.zile.feedback.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IActivityCallback;
import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.util.FeedbackErrorCallback;

import java.util.concurrent.Callable;

public class FeedbackServiceImpl implements FeedbackService {

    @Override
    public void init(Application application) {

        FeedbackAPI.addErrorCallback(new FeedbackErrorCallback() {
            @Override
            public void onError(Context context, String errMsg, ErrorCode errCode) {
                // SDK errors show a short toast with the message and are logged under the
                // AliCloudFeedback tag.
                Toast.makeText(context, "ErrMsg is: " + errMsg, Toast.LENGTH_SHORT).show();
                Log.w("AliCloudFeedback", "ErrMsg is: " + errMsg);
            }
        });

        FeedbackAPI.addLeaveCallback(new Callable() {
            @Override
            public Object call() throws Exception {
                Log.d("AliCloudFeedback", "custom leave callback");
                // The leave callback only logs; its return value is null.
                return null;
            }
        });

        FeedbackAPI.init(application, "YOUR_APP_KEY", "YOUR_APP_SECRET");

        // Registered after SDK init; the onCreate hook does nothing.
        FeedbackAPI.setActivityCallback(new IActivityCallback() {
            @Override
            public void onCreate(Activity activity) {
            }
        });
    }

    @Override
    public void openFeedback() {
        FeedbackAPI.openFeedbackActivity();

        // 关闭Activity背景半透明
        FeedbackAPI.setTranslucent(false);

        // 设置返回按钮icon
        FeedbackAPI.setBackIcon(R.drawable.push_ic_back);
    }
}
