/*
 * RxJava Consumer of the clicked View, the handler type behind the bind_view_onClick binding
 * adapter.
 */
package ai.zile.app.base.binding;

import android.view.View;

public interface ViewClickConsumer extends io.reactivex.functions.Consumer<View> {
}
