/*
 * Entry point that hands out the process-wide coin manager singleton.
 */
package ai.zile.app.incentive;

import ai.zile.app.incentive.coin.CoinManager;
import ai.zile.app.incentive.coin.CoinManagerImpl;

public class IncentiveFacade {
    /**
     * 获取金币管理器
     */
    public static CoinManager getCoinManager() {
        return CoinManagerImpl.getInstance();
    }
}
