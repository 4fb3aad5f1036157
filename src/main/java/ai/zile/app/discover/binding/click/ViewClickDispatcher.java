/*
 * Turns a click consumer into a position-based callback: each instance holds one callback and a
 * fixed position, and accept casts the incoming view and forwards both to onItemClick through
 * dispatchClick.
 */
package ai.zile.app.discover.binding.click;

import android.view.View;

public final class ViewClickDispatcher implements ai.zile.app.base.binding.ViewClickConsumer {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final int position;
    final ClickCallback callback;

    public ViewClickDispatcher(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    public void dispatchClick(View itemView) {
        callback.onItemClick(position, itemView);
    }

    @Override
    public void accept(View o) throws Exception {
        dispatchClick((View) o);
    }

}
