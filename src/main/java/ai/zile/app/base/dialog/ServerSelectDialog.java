/*
 * Shows a dialog for choosing the API and H5 base URLs: two text inputs prefilled by initInputs
 * and a list of preset environments from buildServerOptions. Tapping a preset row goes through
 * ServerDialogAdapter to applyServerPreset, which overwrites both inputs. Tapping the button saves
 * the trimmed input values through PrefUtils and, one second later, dismisses the dialog, calls
 * ActivityStack.finishAll and kills the process. The AlertDialog is created lazily on the first
 * show() and reused after that.
 */
package ai.zile.app.base.dialog;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import ai.zile.app.base.R;
import ai.zile.app.base.utils.ActivityStack;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServerSelectDialog implements View.OnClickListener {
    /**
     * Kept so show() can build the AlertDialog on first use instead of in the constructor.
     */
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog alertDialog;
    private List<String> serverUrls;
    /**
     * Inflated once here and installed into the dialog window on every show().
     */
    private LinearLayout contentView;

    private TextInputLayout apiInputLayout;
    private TextInputLayout h5InputLayout;
    private RecyclerView serverListView;

    public ServerSelectDialog(Activity context) {
        dialogBuilder = new AlertDialog.Builder(context);
        // The cast requires the root of base_dialog_base_server to be a LinearLayout; any other
        // root type throws ClassCastException here.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.base_dialog_base_server, null);
        apiInputLayout = contentView.findViewById(R.id.apiInputLayout);
        h5InputLayout = contentView.findViewById(R.id.h5InputLayout);
        // Must run after both input layouts are looked up, because initInputs writes into their
        // EditTexts.
        initInputs();

        serverListView = contentView.findViewById(R.id.rv);
        serverListView.setLayoutManager(new LinearLayoutManager(context));
        serverUrls = new ArrayList<>();
        // buildServerOptions is protected, so a subclass can supply other labels; the adapter
        // holds this same list.
        serverUrls.addAll(buildServerOptions());
        // The method reference matches ItemClickListener.onItemClick(View, int, String).
        serverListView.setAdapter(new ServerDialogAdapter(serverUrls, this::applyServerPreset));

        contentView.findViewById(R.id.btn).setOnClickListener(this);
    }

    /**
     * Matches on a substring of the row label, so each label must contain one of the three tags.
     * For example, "测试环境 test.server.example" fills both inputs with the test pair. A label with
     * no tag leaves the inputs unchanged.
     */
    private void applyServerPreset(View view, int pos, String str) {
        if (str.contains("开发环境")) {
            apiInputLayout.getEditText().setText("https://develop.server.example");
            h5InputLayout.getEditText().setText("https://h5.server.example/dev-h5/aienglish/v1.8/index.html#");
        } else if (str.contains("测试环境")) {
            apiInputLayout.getEditText().setText("https://test.server.example");
            h5InputLayout.getEditText().setText("https://h5.server.example/test-h5/aienglish-app/v1.3/index.html#");
        } else if (str.contains("正式环境")) {
            apiInputLayout.getEditText().setText("https://api.server.example");
            h5InputLayout.getEditText().setText("https://h5.server.example/h5/aienglish-app/v1.3/index.html#");
        }

        // The toast shows for every tapped row, matched or not.
        ToastHelper.showToast("选择了" + str);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == v.getId()) {
            // Only surrounding whitespace is trimmed; an empty field is saved as an empty string.
            String newBaseApiUrl = apiInputLayout.getEditText().getText().toString().trim();
            String newBaseH5Url = h5InputLayout.getEditText().getText().toString().trim();

            PrefUtils.setBaseApiUrl(newBaseApiUrl);
            PrefUtils.setBaseH5Url(newBaseH5Url);

            // Restart the app one second later so the new servers take effect
            Flowable.timer(1L, TimeUnit.SECONDS).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    dismissDialog();
                    // Activities are finished before the process is killed, so they close before
                    // the process ends.
                    ActivityStack.getInstance().finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void show() {
        // Only the first call creates the dialog, so setCanceledOnTouchOutside(false) is applied
        // once and stays in effect.
        if (alertDialog == null) {
            alertDialog = dialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
        // The content view is set on the window after show(), once AlertDialog has built its own
        // layout, so the custom view replaces it.
        alertDialog.getWindow().setContentView(contentView);
        // Clearing both flags lets the EditTexts take focus and use the soft keyboard; the soft
        // input mode then asks for the keyboard to open.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Does nothing if show() has never been called.
        if (alertDialog != null) alertDialog.dismiss();
    }


    /**
     * Lists the preset labels and passes a tapped label to the ItemClickListener; it keeps the
     * caller's list reference instead of a copy.
     */
    static class ServerDialogAdapter extends RecyclerView.Adapter<ServerDialogAdapter.ViewHolder> {
        private List<String> items;
        private ItemClickListener listener;

        public ServerDialogAdapter(List<String> data, ItemClickListener listener) {
            this.items = data;
            this.listener = listener;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_server_url, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ServerDialogAdapter.ViewHolder holder, int position) {

            holder.urlText.setText(items.get(position));
            // A new click listener is bound on each bind. It reports the holder's current layout
            // position, but looks up the label by the position captured at bind time.
            holder.urlText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(holder.itemView, holder.getLayoutPosition(), items.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView urlText;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                urlText = itemView.findViewById(R.id.tv);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows.
            return items == null ? 0 : items.size();
        }

        public interface ItemClickListener {
            void onItemClick(View view, int postion, String item);
        }
    }

    /**
     * Fills both inputs with starting URLs. The first two branches prefer the URLs saved in
     * PrefUtils and fall back to a fixed pair; the last branch uses the production pair without
     * reading the saved values.
     */
    protected void initInputs() {
        String defaultBaseApiUrl;
        String defaultBaseH5Url;
        // 1. 选择合适的默认值
        if ("debug".equals("release")) {
            defaultBaseApiUrl = PrefUtils.getBaseApiUrl();
            defaultBaseH5Url = PrefUtils.getBaseH5Url();
            // If either saved URL is empty, both are replaced, so the API and H5 URLs always come
            // from the same pair.
            if (TextUtils.isEmpty(defaultBaseApiUrl) || TextUtils.isEmpty(defaultBaseH5Url)) {
                defaultBaseApiUrl = "https://test.server.example";
                defaultBaseH5Url = "https://h5.server.example/test-h5/aienglish-app/v1.3/index.html#";
            }
        } else if ("develop".equals("release")) {
            defaultBaseApiUrl = PrefUtils.getBaseApiUrl();
            defaultBaseH5Url = PrefUtils.getBaseH5Url();
            if (TextUtils.isEmpty(defaultBaseApiUrl) || TextUtils.isEmpty(defaultBaseH5Url)) {
                defaultBaseApiUrl = "https://develop.server.example";
                defaultBaseH5Url = "https://h5.server.example/dev-h5/aienglish/v1.8/index.html#";
            }
        } else {
            defaultBaseApiUrl = "https://api.server.example";
            defaultBaseH5Url = "https://h5.server.example/h5/aienglish-app/v1.3/index.html#";
        }

        apiInputLayout.getEditText().setText(defaultBaseApiUrl);
        h5InputLayout.getEditText().setText(defaultBaseH5Url);
    }

    /**
     * Each label starts with the environment tag that applyServerPreset searches for, followed by
     * its host.
     */
    protected List<String> buildServerOptions() {
        List<String> options = new ArrayList<>();
        options.add("开发环境 develop.server.example");
        options.add("测试环境 test.server.example");
        options.add("正式环境 api.server.example");
        return options;
    }
}
