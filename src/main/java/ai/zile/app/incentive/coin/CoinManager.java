package ai.zile.app.incentive.coin;

import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 金币管理器接口
 */
public interface CoinManager {
    /**
     * 初始化金币管理器
     */
    void init();

    /**
     * 同步未上传的金币数据
     */
    void uploadUnuploaded();

    /**
     * 是否可以累加金币
     *
     * @return true：可以累加。false：不能累加
     */
    boolean canIncrease();

    /**
     * 获取当前拥有的金币
     *
     * @return 当前拥有的全部金币数量
     */
    int getTotal();

    /**
     * 尝试增加金币
     *
     * @param record 金币记录
     * @return true：成功。false：不能增加
     */
    boolean tryWinCoin(@NonNull CoinRecordBean record);

    /**
     * 显示超限提示
     */
    void showLimitToast(@NonNull Context context);

    /*
     * The names the callers use (MainActivity, the lessons' reward and report screens) for the
     * methods above.
     */

    /** Fetches the balance, daily gain and limit from the server. */
    default void queryCoinBalance() {
        init();
    }

    /** Sends the coins won while an upload failed. */
    default void receiveTask() {
        uploadUnuploaded();
    }

    default boolean addCoinRecord(@NonNull CoinRecordBean record) {
        return tryWinCoin(record);
    }

    default int getCoinCount() {
        return getTotal();
    }

    default int getGoldenBeans() {
        return getTotal();
    }

    default boolean isCoinEnabled() {
        return canIncrease();
    }

    default void onWinCoinFailed(@NonNull Context context) {
        showLimitToast(context);
    }

    default void showCoinTip(@NonNull Context context) {
        showLimitToast(context);
    }
}
