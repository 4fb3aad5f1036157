/*
 * Holds one punch-card record as two package-private fields with plain accessors; isPunch is false
 * and date is null until set.
 */
package ai.zile.app.device.bean;

/**
 * @desc 打卡签到
 */
public class PunchCardStateBean {

    boolean isPunch;//是否打卡

    String date;//打卡日期


    public boolean isPunch() {
        return isPunch;
    }

    public void setPunch(boolean punch) {
        isPunch = punch;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
