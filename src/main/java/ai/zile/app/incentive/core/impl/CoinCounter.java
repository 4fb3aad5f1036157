/*
 * Persists one coin count in a preferences file as three entries: a total, the part of it not yet
 * uploaded, and the time of the last change stored as a string. Local wins go through tryIncrease.
 * Server figures go through applyServerTotal, which sets the total to the server value plus the
 * unuploaded part. Both stamp the time and pass the new total to the listener. The preferences
 * store is opened on first access.
 */
package ai.zile.app.incentive.core.impl;

import ai.zile.app.base.BaseApp;
import ai.zile.app.incentive.core.ChangeListener;
import ai.zile.app.incentive.util.PrefsStore;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 金币数量计数器
 */
public class CoinCounter {
    //监听器
    private ChangeListener<Integer> listener = null;
    //总量存储的key
    private String totalKey;
    //未上传的key
    private String unuploadedKey;
    //时间戳的key
    private String timeKey;
    private PrefsStore prefsStore;
    //默认金币数量
    private int defaultTotal = 0;
    private String fileName;
    //是否允许负数
    private boolean allowNegative = false;

    /**
     * 构造器
     *
     * @param fileName      文件名
     * @param totalKey      总量的key
     * @param unuploadedKey 未上传的key
     * @param timeKey       时间戳的key
     */
    public CoinCounter(@NonNull String fileName,
                       @NonNull String totalKey,
                       @NonNull String unuploadedKey,
                       @NonNull String timeKey) {
        this.fileName = fileName;
        this.totalKey = totalKey;
        this.unuploadedKey = unuploadedKey;
        this.timeKey = timeKey;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(ChangeListener<Integer> listener) {
        this.listener = listener;
    }

    /**
     * 记录修改的时间为当前
     */
    public void saveNowTime() {
        saveTime(System.currentTimeMillis());
    }

    /**
     * 仅做保存时间戳的
     *
     * @param timestamp 时间戳
     */
    public void saveTime(long timestamp) {
        // Stored as a decimal string; getTime parses it and returns 0 for a missing, empty or
        // unparsable value.
        getPrefs().putString2(timeKey, timestamp + "", true);
    }

    /**
     * 取出保存的时间
     *
     * @return 时间戳
     */
    public long getTime() {
        try {
            String val = getPrefs().getString(timeKey, null);
            if (TextUtils.isEmpty(val)) {
                return 0;
            }
            return Long.valueOf(val);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Integer getTotal() {
        return getPrefs().getInt(totalKey, defaultTotal);
    }

    public boolean tryIncrease(Integer count) {
        if (count == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        int old = getTotal();
        // A negative count may not take the total below zero: with a total of 5, -6 is refused and
        // -5 leaves 0. allowNegative stays false because no member sets it.
        if (!allowNegative) {
            if (count < 0 && Math.abs(count) > old) {
                return false;
            }
        }
        getPrefs().putInt2(totalKey, old + count, true);
        //记录时间
        saveTime(now);
        if (listener != null) {
            // The listener gets the value read back from storage, after the time is stamped.
            listener.onChanged(getTotal());
        }
        return true;
    }

    public void applyServerTotal(Integer serverCount) {
        if (serverCount == null) {
            return;
        }
        //当前总数
        int old = getTotal();
        //未上传金币
        int unuploaded = getUnuploaded();
        //服务器总数加上未上传的
        int calculateTotal = serverCount + unuploaded;
        // When the sum equals the stored total, nothing is written, stamped or notified: a server
        // value of 100 with 20 unuploaded and a stored 120 is a no-op, while a stored 110 becomes
        // 120.
        if (calculateTotal == old) {
            //一致
            return;
        }
        getPrefs().putInt2(totalKey, calculateTotal, true);
        // Stamps the device clock; callers that want the server's time call saveTime after this.
        saveNowTime();
        if (listener != null) {
            listener.onChanged(calculateTotal);
        }
    }

    public Integer getUnuploaded() {
        return getPrefs().getInt(unuploadedKey, 0);
    }

    /**
     * 增加未上传的，可为负
     */
    public void addUnuploaded(Integer count) {
        if (count == null) {
            return;
        }
        int old = getUnuploaded();
        // A negative count subtracts, and the result is not clamped at zero.
        getPrefs().putInt2(unuploadedKey, old + count, true);
    }

    public void clearUnuploaded() {
        getPrefs().putInt2(unuploadedKey, 0, true);
    }

    /**
     * Putting a null string removes the time entry, so getTime returns 0 afterwards.
     */
    public void reset() {
        //时间戳清空
        getPrefs().putString2(timeKey, null, true);
        //未上传清空
        clearUnuploaded();
        //总数清空
        getPrefs().putInt2(totalKey, defaultTotal, true);
        // Listeners see the reset as a new total of defaultTotal, which is 0.
        if (listener != null) {
            listener.onChanged(defaultTotal);
        }
    }

    private PrefsStore getPrefs() {
        // Opened on first use rather than in the constructor, so BaseApp.getInstance() is first
        // needed when a value is read or written.
        if (prefsStore == null) {
            prefsStore = new PrefsStore(BaseApp.getInstance(), fileName);
        }
        return prefsStore;
    }
}
