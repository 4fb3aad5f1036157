/*
 * Holds the coin totals returned by the count call: a time value, the running total, today's gain
 * and today's cap.
 */
package ai.zile.app.incentive.coin.bean;

public class CoinInitBean {
    private long time;
    private int totalNumber;
    private int dailyGain;
    private int dailyLimit;

    /**
     * Starts every count at zero but the daily limit at 200, so a bean whose values are never set
     * reports a cap of 200.
     */
    public CoinInitBean() {
        this.time = 0;
        this.totalNumber = 0;
        this.dailyGain = 0;
        this.dailyLimit = 200;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getDailyGain() {
        return dailyGain;
    }

    public void setDailyGain(int dailyGain) {
        this.dailyGain = dailyGain;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }
}
