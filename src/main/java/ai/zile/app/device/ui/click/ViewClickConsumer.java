/*
 * Adapts a binding consumer callback into a click handler that also receives a fixed list
 * position. accept casts its argument to View and passes it, together with the position stored at
 * construction, to the handler.
 */
package ai.zile.app.device.ui.click;

import android.view.View;

public final class ViewClickConsumer implements ai.zile.app.base.binding.BindingConsumer {
  public interface ViewClickHandler {
    void perform(int position, View view);
  }

  final ViewClickHandler handler;
  final int position;

  public ViewClickConsumer(ViewClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override public void accept(Object v) throws Exception {
    dispatch((View) v);
  }

  public void dispatch(View view) {
    handler.perform(position, view);
  }
}
