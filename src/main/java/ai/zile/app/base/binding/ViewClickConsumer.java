package ai.zile.app.base.binding;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Click callback for bind_view_onClick; it receives the clicked View.
 */
public interface ViewClickConsumer extends Consumer<View> {
}
