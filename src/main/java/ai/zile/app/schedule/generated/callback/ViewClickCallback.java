package ai.zile.app.schedule.generated.callback;

import android.view.View;

/**
 * Generated-style click callback: a click on a bound view calls the binding's onItemViewClick with
 * the source id this callback was made with.
 */
public final class ViewClickCallback implements ai.zile.app.base.binding.ViewClickConsumer {
    final ViewClickHandler mListener;
    final int mSourceId;

    public ViewClickCallback(ViewClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(View view) {
        mListener.onItemViewClick(mSourceId, view);
    }

    public interface ViewClickHandler {
        void onItemViewClick(int sourceId, View view);
    }
}
