/*
 * Tracks the child's coin balance and today's gain against a daily cap. Both are kept in
 * preferences under a per-user-and-kid account key and reconciled with the server. totalCounter
 * holds the balance and limitCounter holds today's gain; each has an unuploaded part that grows
 * when a win fails to reach the server. tryWinCoin checks the account key and the cap, raises both
 * counters locally and then submits the win. A failed submit stores the record in CoinRecordDao,
 * and uploadUnuploaded later sends these records in a batch. init pulls balance, gain and cap from
 * the server and sets each counter to the server value plus its unuploaded part.
 */
package ai.zile.app.incentive.coin;

import io.reactivex.functions.Consumer;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.incentive.core.impl.CoinCounter;
import ai.zile.app.incentive.util.DailyKeys;
import ai.zile.app.incentive.util.PrefsStore;
import ai.zile.app.incentive.coin.db.CoinRecordDao;
import ai.zile.app.incentive.coin.api.CoinApi;
import ai.zile.app.incentive.coin.bean.CoinInitBean;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;
import ai.zile.app.incentive.coin.bean.CoinRecordUploadResultBean;
import ai.zile.app.incentive.coin.bean.CoinWinResultBean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CoinManagerImpl implements CoinManager {
    private static final String TAG = "a";
    //是否正在同步
    private boolean syncing = false;
    //金币的增长的计数
    private CoinCounter totalCounter;
    //金币上限的计数
    private CoinCounter limitCounter;
    //存储
    private PrefsStore prefs;

    /**
     * Lazy holder idiom: the JVM builds the instance once, on the first getInstance call.
     */
    private static class Holder2 {
        private static CoinManagerImpl instance = new CoinManagerImpl();
    }

    public static CoinManagerImpl getInstance() {
        return Holder2.instance;
    }

    private CoinManagerImpl() {
        // Both counters use this same file name, so their keys share one file with coin_limit,
        // coin_account and coin_limit_toast.
        prefs = new PrefsStore(BaseApp.getInstance(), "zl_incentive_coin");
        totalCounter = new CoinCounter("zl_incentive_coin",
                "coin_total",
                "coin_unupload",
                "coin_time");
        // Only balance changes are broadcast; limitCounter has no listener.
        totalCounter.setListener(CoinWatcher.getInstance());
        limitCounter = new CoinCounter("zl_incentive_coin",
                "coin_increase_limit_total",
                "coin_increase_limit_unupload",
                "coin_increase_limit_time");
    }

    /**
     * 保存超限的数量
     *
     * @param limit 超限的数量
     */
    private void saveLimit(int limit) {
        // Written with commit, so the new cap is on disk before canIncrease next reads it.
        prefs.putInt2("coin_limit", limit, true);
    }

    /**
     * 获取上限数量
     *
     * @return 默认200为上限
     */
    private int getLimit() {
        // The cap is 200 until a server value has been saved.
        return prefs.getInt("coin_limit", 200);
    }

    /**
     * 保存账号信息
     *
     * @param account 账号
     */
    private void saveAccount(String account) {
        prefs.putString2("coin_account", account, true);
    }

    /**
     * 本地提示是否允许
     */
    private boolean isLimitToastEnabled() {
        return prefs.getBoolean("coin_limit_toast", true);
    }

    /**
     * 是否允许显示提示
     */
    private void setLimitToastEnabled(boolean enabled) {
        prefs.putBoolean2("coin_limit_toast", enabled, true);
    }

    /**
     * 获取存储的账号
     *
     * @return 账号
     */
    public String getAccount() {
        // Holds the dailyKey() value from the last reset; it is null until then.
        return prefs.getString("coin_account", null);
    }

    @Override
    public void init() {
        fetchInit();
    }

    @Override
    public void uploadUnuploaded() {
        // Prevents overlapping batches; the no-data exit, the no-kid exit and both upload
        // callbacks clear the flag again.
        if (syncing) {
            //同步中
            return;
        }
        //设定同步中的标记
        syncing = true;
        //获取所有的未上传的数据
        List<CoinRecordBean> records = CoinRecordDao.getInstance().getAll();
        // No upload callback will run here, so the flag is released directly.
        if (records == null || records.size() < 1) {
            //暂无需要同步的数据
            syncing = false;
            return;
        }
        //开始上传分批次数据
        uploadRecords(records);
    }

    /**
     * 是否是今天的账号
     *
     * @return true：是。false：否
     */
    public boolean isAccountToday() {
        String account = getAccount();
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        // A different user or kid changes the key, so this also detects account switches.
        return account.equals(DailyKeys.dailyKey());
    }

    @Override
    public boolean canIncrease() {
        int limit = getLimit();
        // A saved cap of 0 or less means there is no cap.
        if (limit > 0) {
            //获取当日总共获取的金币数量
            int countLimit = getDailyGained();
            // With cap 200 and 199 gained today, 199 < 200 allows one more win; at 200 every
            // further win is refused.
            return countLimit < limit;
        }
        return true;
    }

    /**
     * 总数量
     */
    @Override
    public int getTotal() {
        return totalCounter.getTotal();
    }

    /**
     * 尝试发奖励
     *
     * @param entity 奖励品
     * @return true：成功发放
     */
    @Override
    public boolean tryWinCoin(@NonNull CoinRecordBean entity) {
        // Runs first, so a switched user or kid starts with zeroed counters and an empty record
        // table before the cap is checked.
        checkDailyReset();
        // Zero or negative wins are rejected before any state changes.
        if (entity.getCoinNumber() <= 0) {
            Logger.logDebugTagged(TAG, "winCoin count < 0");
            return false;
        }
        boolean ableIncrease = canIncrease();
        if (!ableIncrease) {
            Logger.logDebugTagged(TAG, "winCoin ableIncrease=false");
            return false;
        }
        // Each accepted win turns the limit tip back on, so the next over-cap attempt shows it
        // even after "do not remind" was tapped.
        setLimitToastEnabled(true);
        // Today's gain is raised locally before the server call; a failed submit only adds to the
        // unuploaded part and does not raise the gain again.
        limitCounter.tryIncrease(entity.getCoinNumber());
        //上传一下
        uploadWin(entity);
        // For the positive counts that reach this line, tryIncrease always returns true.
        return totalCounter.tryIncrease(entity.getCoinNumber());
    }

    private int getDailyGained() {
        // Rolls today's gain over lazily: if its last write was not today, it is zeroed before
        // being read. A time that was never written reads as 0, which is not today, so a fresh
        // counter is reset as well.
        boolean isToday = isSameDay(limitCounter.getTime());
        if (!isToday) {
            //不是同一天
            limitCounter.reset();
        }
        return limitCounter.getTotal();
    }

    /**
     * 切换账号，或者跨天时候的重置
     */
    private void resetDaily() {
        // Clearing the table drops queued wins along with the unuploaded parts that reset zeroes.
        String account = DailyKeys.dailyKey();
        //保存账号
        saveAccount(account);
        //奖励计数重置
        totalCounter.reset();
        //限制计数重置
        limitCounter.reset();
        CoinRecordDao.getInstance().clearAll();
    }

    /**
     * 展示超限提示文案
     */
    @Override
    public void showLimitToast(@NonNull Context context) {
        // Stays off after "do not remind" until the next accepted win.
        boolean toastEnabled = isLimitToastEnabled();
        if (!toastEnabled) {
            return;
        }
        // The method reference gives the toast's second button a handler that switches the tip
        // off.
        ToastHelper.showClickToast(context, "今日金币已达上限", "【不再提示】", true, this::onNotRemindClick);
    }

    @SensorsDataInstrumented
    private void onNotRemindClick(View v) {
        setLimitToastEnabled(false);
        // Forwards the click to the analytics auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void checkDailyReset() {
        String account = getAccount();
        String newAccount = DailyKeys.dailyKey();
        // A missing saved account or a changed user/kid pair triggers the full reset.
        if (TextUtils.isEmpty(account) || !account.equals(newAccount)) {
            //切换多孩回到多孩前台时，校正账号
            //跨天了，0点时刻
            resetDaily();
        }
    }

    private boolean isSameDay(long timestamp) {
        return DailyKeys.isSameDay(timestamp);
    }

    @SuppressLint("CheckResult")
    private void uploadWin(@NonNull CoinRecordBean entity) {
        String kidId = DailyKeys.getKidId();
        // Without a kid the win stays only in the local counters; it is neither submitted nor
        // queued in the table.
        if (TextUtils.isEmpty(kidId)) {
            //没多孩
            return;
        }
        // On success the server's balance is applied; on error the record is queued for
        // uploadUnuploaded.
        CoinApi.submitWin(kidId, entity)
                .map(new ResultMap())
                .subscribe((Consumer<CoinWinResultBean>) bean -> onWinSuccess(bean),
                        (Consumer<Throwable>) e -> onWinError(entity, e));
    }

    private void onWinSuccess(CoinWinResultBean bean) throws Exception {
        // Sets the balance to this server count plus the coins still waiting to upload.
        totalCounter.applyServerTotal(bean.getCoinCount());
    }

    private void onWinError(CoinRecordBean entity, Throwable e) throws Exception {
        // These coins are already in the local balance from tryWinCoin. Counting them as
        // unuploaded keeps later server totals topped up by them until the batch upload removes
        // them.
        int count = entity.getCoinNumber();
        //总的未上传的限制增加
        totalCounter.addUnuploaded(entity.getCoinNumber());
        //本地新增一条
        CoinRecordDao.getInstance().insert(entity);
        if (count > 0) {
            //上限累计
            limitCounter.addUnuploaded(count);
        }
    }

    @SuppressLint("CheckResult")
    private void fetchInit() {
        // Skipped with an error log when no kid is set, and nothing is reset.
        String kidId = DailyKeys.getKidId();
        if (TextUtils.isEmpty(kidId)) {
            Logger.logErrorTagged(TAG, "kidId is not exist !!");
            return;
        }
        CoinApi.fetchCount(kidId)
                .map(new ResultMap())
                .subscribe((Consumer<CoinInitBean>) bean -> onInitSuccess(bean),
                        (Consumer<Throwable>) e -> onInitError(e));
    }

    private void onInitSuccess(CoinInitBean bean) throws Exception {
        Logger.logErrorTagged(TAG, "coin init success :" + new Gson().toJson(bean));
        // A changed user or kid wipes the local counters and queued records before the server
        // values are applied.
        if (!isAccountToday()) {
            //不是同一天，所有的都来操作重置
            resetDaily();
            saveAccount(DailyKeys.dailyKey());
        }
        //累计总量累计
        totalCounter.applyServerTotal(bean.getTotalNumber());
        //记录时间
        totalCounter.saveTime(bean.getTime());
        //记录上限配置
        saveLimit(bean.getDailyLimit());
        // Today's gain becomes the server gain plus the queued coins: a server gain of 50 with 10
        // queued gives 60, so with cap 200 wins are accepted until the gain reaches 200.
        limitCounter.applyServerTotal(bean.getDailyGain());
        // Stamping the server's time after applyServerTotal overwrites any device-clock stamp, so
        // getDailyGained judges the day by the server's time.
        limitCounter.saveTime(bean.getTime());
    }

    private static void onInitError(Throwable e) throws Exception {
        Logger.logErrorTagged(TAG, "coin init error :" + e.getMessage());
    }

    @SuppressLint("CheckResult")
    private void uploadRecords(@NonNull List<CoinRecordBean> records) {
        String kidId = DailyKeys.getKidId();
        if (TextUtils.isEmpty(kidId)) {
            syncing = false;
            return;
        }
        // The sent list is kept for the success callback so that the returned indices can be
        // mapped back to records.
        CoinApi.uploadBatch(DailyKeys.getKidId(), records)
                .map(new ResultMap())
                .subscribe((Consumer<CoinRecordUploadResultBean>) resultBean -> onUploadSuccess(records, resultBean),
                        (Consumer<Throwable>) e -> onUploadError(e));
    }

    private void onUploadSuccess(List records, CoinRecordUploadResultBean resultBean) throws Exception {
        syncing = false;
        if (resultBean == null) {
            return;
        }
        // Any failed index leaves the whole batch in the table for a later call.
        if (resultBean.getFailedIndices().length >= 1) {
            return;
        }
        //都是成功呢
        if (records.size() < 10) {
            //删除本次上传的
            // With fewer than 10 records, all of which succeeded, every sent record is deleted and
            // its coins subtracted from the unuploaded counts, without using the index list.
            for (int i = 0; i < records.size(); i++) {
                deleteUploaded(findRecord(records, i));
            }
        } else {
            //删除成功的
            int[] success = resultBean.getSuccessIndices();
            // For 10 or more sent records, only the listed success indices are deleted and another
            // batch starts from whatever remains in the table.
            if (success != null && success.length > 0) {
                for (int index : success) {
                    deleteUploaded(findRecord(records, index));
                }
            }
            //继续同步
            uploadUnuploaded();
        }
    }

    /**
     * Deletes an uploaded record and subtracts its coins from the unuploaded counts; null is skipped.
     */
    private void deleteUploaded(CoinRecordBean bean) {
        if (bean != null) {
            CoinRecordDao.getInstance().deleteById(bean.get_id());
            //减少总的
            totalCounter.addUnuploaded(-bean.getCoinNumber());
            //一定要是今天的，才计算入限额账号
            if (bean.getCoinNumber() > 0 && isSameDay(bean.getTs())) {
                // Older records' coins were already cleared from limitCounter by its daily reset,
                // so subtracting them here would take away coins that are no longer counted.
                limitCounter.addUnuploaded(-bean.getCoinNumber());
            }
        }
    }

    private void onUploadError(Throwable e) throws Exception {
        // Releasing the guard lets a later call retry the whole table.
        syncing = false;
        Logger.logErrorTagged(TAG, "post unupload records error : " + e.getMessage());
    }

    /**
     * 获取列表中指定位置的记录
     *
     * @param list  数组
     * @param index 位置
     * @return 结果
     */
    private CoinRecordBean findRecord(@NonNull List<CoinRecordBean> list, int index) {
        try {
            // An out-of-range index, such as 12 for 10 sent records, yields null, and
            // deleteUploaded skips null.
            if (index < 0 || index >= list.size()) {
                return null;
            }
            return list.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
