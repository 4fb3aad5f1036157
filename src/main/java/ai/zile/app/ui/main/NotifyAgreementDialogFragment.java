package ai.zile.app.ui.main;

import ai.zile.app.R;
import ai.zile.app.databinding.AppFragmentNotifyAgreementBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * WelcomeActivity looks this fragment up by this path.
 */
@Route(path = "/app/notifyagreement/")
public class NotifyAgreementDialogFragment extends DialogFragment {
    public static final String TAG = "NotifyAgreementDialogFragment";
    private AppFragmentNotifyAgreementBinding binding;
    
    private AgreementCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, it has lost its listener; the activity shows a new one.
        if (listener == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.app_fragment_notify_agreement, container, false);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back and outside touches cannot close the dialog; only the two buttons do.
        setCancelable(false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        try {
            //确定
            binding.tvConfirm.setOnClickListener(view -> {
                onDisagreeClick(view);
            });

            //取消
            binding.tvCancel.setOnClickListener(view -> {
                onAgreeClick(view);
            });

            //协议
            String content = "欢迎您使用杜丫丫！我们高度重视您的数据安全与个人隐私。我们将通过《杜丫丫用户协议及隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的安全技术。";
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // ClickableSpan receives clicks only when a LinkMovementMethod is set.
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Characters 32 to 46 (end exclusive) cover the agreement title in content. Editing
            // the text requires updating these offsets.
            style.setSpan(new AgreementLinkSpan(), 32, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvContent.setText(style);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onDisagreeClick(View view) {
        listener.onDisagree();
    }

    private void onAgreeClick(View view) {
        listener.onAgree();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The gravity is set in onResume because the dialog window exists by then.
        getDialog().getWindow().setGravity(Gravity.CENTER); // 居中显示
    }

    public void setListener(AgreementCallback listener) {
        this.listener = listener;
    }

    public interface AgreementCallback {
        void onAgree();
        void onDisagree();
    }

    private static class AgreementLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the link is drawn blue without the default underline.
            ds.setColor(Color.BLUE);
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/user/fragment/agreement").navigation();
        }

    }
}
