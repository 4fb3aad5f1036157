/*
 * Process-wide listener attached to the balance counter; it hands every new balance to one
 * dispatcher, which posts it to the dispatcher's callbacks on the main thread.
 */
package ai.zile.app.incentive.coin;

import ai.zile.app.incentive.core.ChangeListener;
import ai.zile.app.incentive.core.impl.CoinChangeDispatcher;

/**
 * 当前多孩的金币变化管理器
 */
public class CoinWatcher implements ChangeListener<Integer> {
    private CoinChangeDispatcher dispatcher = new CoinChangeDispatcher();

    private static class Holder2 {
        private static CoinWatcher instance = new CoinWatcher();
    }

    public static CoinWatcher getInstance() {
        return Holder2.instance;
    }

    private CoinWatcher() {
    }

    @Override
    public void onChanged(Integer count) {
        dispatcher.onChanged(count);
    }
}
