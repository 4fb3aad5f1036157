package ai.zile.app.base.binding;

import android.view.MenuItem;

import io.reactivex.functions.Consumer;

/**
 * Navigation Item的消费者
 */
public interface NavigationItemConsumer extends Consumer<MenuItem> {
}
