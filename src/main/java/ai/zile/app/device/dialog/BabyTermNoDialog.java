/*
 * A bottom-anchored dialog that lists semester choices in a RecyclerView and reports the one
 * tapped. The constructor builds the view and adapter at once, so both exist before any choices
 * arrive. loadChoices then fills the semesterChoices list from a BabyTermNo. A tap reaches
 * onItemClick through the adapter's presenter hook, goes to the SemesterSelectListener, and closes
 * the dialog.
 */
package ai.zile.app.device.dialog;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.databinding.DeviceLayoutBabyTermNoBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

public class BabyTermNoDialog extends Dialog implements ItemClickListener, ItemDecorator {

    private DeviceLayoutBabyTermNoBinding binding;
    private BabyTermNoDialogAdapter adapter;

    public static final String TAG = "a";

    public interface SemesterSelectListener {
        void onSelected(String semester);
    }

    private BabyTermNo babyTermNo;
    /**
     * Handed to the adapter at construction; loadChoices adds to this list afterwards rather than
     * replacing it.
     */
    ObservableArrayList<String> semesterChoices = new ObservableArrayList<>();
    public SemesterSelectListener listener;

    @Override
    public void onItemClick(View v, Object o) {
        // Assumes the adapter passes each item as a String; any other type throws
        // ClassCastException here.
        onSemesterSelected(v, (String) o);
    }

    public BabyTermNoDialog(@NonNull Context context, SemesterSelectListener listener) {
        super(context, R.style.dialog_animation_bottom);
        this.listener = listener;
        setUpView(context);
    }

    private void setUpView(Context context) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.device_layout_baby_term_no, null, false);
        // The context must be an Activity, or this cast throws ClassCastException while the dialog
        // is being constructed.
        ImmersionBar.with((Activity) context, this).init();
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // A transparent background and zero decor padding remove the default dialog frame and
        // insets. With the params below, the content then spans the full screen width along the
        // bottom edge and is only as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BabyTermNoDialogAdapter(context, semesterChoices);
        adapter.setItemDecorator(this::decorator);
        // Registers this dialog as the click presenter, which is how item taps arrive in
        // onItemClick.
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {

    }

    public void onSemesterSelected(View v, String semester) {
        // The listener must be non-null here. It is called before dismiss, so it runs while the
        // dialog is still showing.
        listener.onSelected(semester);
        dismiss();
    }

    public void loadChoices(BabyTermNo term) {
        babyTermNo = term;
        // Appends to whatever the list already holds, so calling this twice with the same term
        // lists each choice twice.
        semesterChoices.addAll(term.getSemesterChoices());
    }


    public static BabyTermNoDialog newInstance(Context context, SemesterSelectListener listener) {
        BabyTermNoDialog dialog = new BabyTermNoDialog(context, listener);
        return dialog;
    }

}
