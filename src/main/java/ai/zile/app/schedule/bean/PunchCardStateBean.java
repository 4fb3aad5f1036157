/*
 * Pairs a date string with whether that date is punched, false until setPunch is called.
 */
package ai.zile.app.schedule.bean;

public class PunchCardStateBean {
    boolean isPunch;
    String date;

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
