/*
 * Feedback screen with a text field and a character counter. initView binds the activity to the
 * layout, shows the content and attaches a watcher that rewrites the counter after every edit.
 * loadData is empty, so nothing has to be fetched before the screen is usable.
 */
package ai.zile.app.user.feedback;

import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.databinding.UserActivityFeedbackBinding;

import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/fragment/feedback")
public class FeedbackActivity extends BaseActivity<FeedbackModel, UserActivityFeedbackBinding> {

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 100; for example, 37 characters gives "37/100". The
            // 100 is only text here and does not limit input.
            bindingView.tvCount.setText(s.length() + "/100");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        showContentView();

        bindingView.etContent.addTextChangedListener(textWatcher);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initImmersionBar() {
        // Switches the status bar to dark text and icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
