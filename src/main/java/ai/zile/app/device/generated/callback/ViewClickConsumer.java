package ai.zile.app.device.generated.callback;

import android.view.View;

/**
 * Generated-style click command of the item bindings: a click calls the binding's perform with
 * the source id this command was made with.
 */
public final class ViewClickConsumer implements ai.zile.app.base.binding.ClickCommand {
    final ViewClickHandler mListener;
    final int mSourceId;

    public ViewClickConsumer(ViewClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(View view) {
        mListener.perform(mSourceId, view);
    }

    public interface ViewClickHandler {
        void perform(int sourceId, View view);
    }
}
