/*
 * Dialog that asks whether to keep playing on mobile data. The caller's confirm and cancel
 * listeners are attached to the two buttons each time the view is created. The dialog window is
 * made transparent and unpadded, centred, full width and as tall as its content.
 */
package ai.zile.app.course.lesson.sections.howto.dialog;

import ai.zile.app.course.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class WifiSwitchDialogFragment extends DialogFragment {
    public static final String TAG="WifiSwitchDialogFragment";

    private View.OnClickListener confirmListener,cancelListener;
    private  View contentView;

    /**
     * Leaves both listeners null, so the buttons get no click handling when built this way.
     */
    public WifiSwitchDialogFragment()
    {

    }

    public WifiSwitchDialogFragment(View.OnClickListener confirmListener,View.OnClickListener cancelListener)
    {
        this.confirmListener=confirmListener;
        this.cancelListener=cancelListener;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in contentView and reused if onCreateView runs again on the
        // same instance.
        if(contentView == null){
            contentView = inflater.inflate(R.layout.course_wifi_switch_layout,null);
        }
        View textViewConfirm=contentView.findViewById(R.id.textViewConfirm);
        View  textViewConcle=contentView.findViewById(R.id.textViewConcle);
        textViewConfirm.setOnClickListener(confirmListener);
        textViewConcle.setOnClickListener(cancelListener);
        // Only touches outside are ignored; the back key can still cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        Window dialogWindow = getDialog().getWindow();

        // A transparent background and zero decor padding let the layout's own shape reach the
        // window edges.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        lp.gravity = Gravity.CENTER;

        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width.
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;

        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        return contentView;
    }
}
