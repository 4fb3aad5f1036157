package ai.zile.app.base.binding;

import android.view.MenuItem;

/**
 * Navigation Item的消费者
 */
public interface NavigationItemConsumer extends io.reactivex.functions.Consumer<MenuItem> {
}
