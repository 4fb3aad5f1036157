package ai.zile.app.listeners;

import ai.zile.app.base.binding.NavigationItemConsumer;

import android.view.MenuItem;

/**
 * Menu item consumer of the app module's bindings: hands the selected item to the binding with
 * the id the binding gave it.
 */
public final class MenuItemConsumer implements NavigationItemConsumer {
    final MenuHandler mListener;
    final int mSourceId;

    public MenuItemConsumer(MenuHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(MenuItem callbackArg_0) {
        mListener.onMenuItem(mSourceId, callbackArg_0);
    }

    public interface MenuHandler {
        void onMenuItem(int sourceId, MenuItem callbackArg_0);
    }
}
