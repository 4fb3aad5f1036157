/*
 * Holds one coin award: the coin count, a memo and a long timestamp, plus the row id assigned when
 * it is stored in the local table.
 */
package ai.zile.app.incentive.coin.bean;

public class CoinRecordBean {
    private int _id;        // _id primary key AUTOINCREMENT
    private int coinNumber;
    private String memo;
    private long ts;

    /**
     * The default memo "none" equals CoinScene.NONE, and _id stays 0 until it is set from a stored
     * row.
     */
    public CoinRecordBean() {
        this.coinNumber = 0;
        this.memo = "none";
        this.ts = 0;
    }

    /**
     * _id is left at 0 here because toValues never writes it and the table assigns it on insert.
     */
    public CoinRecordBean(int coinNumber, String memo, long ts) {
        this.coinNumber = coinNumber;
        this.memo = memo;
        this.ts = ts;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
