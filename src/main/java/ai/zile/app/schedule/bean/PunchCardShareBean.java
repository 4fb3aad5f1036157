/*
 * Holds the parts of one share: a bitmap, a brief text, a cover image, a link, a title, and the
 * URL of the page that displays the share. Each has a plain getter and setter with no validation.
 * Unlike the other punch-card beans it does not implement Serializable.
 */
package ai.zile.app.schedule.bean;

import android.graphics.Bitmap;

public class PunchCardShareBean {
    /**
     * Stores the Bitmap reference as given, not a copy of its pixels.
     */
    private Bitmap bitmap;
    private String brief;
    private String coverImg;
    private String link;
    private String title;
    private String showLocalUlr;//分享展示页的url

    public String getShowLocalUlr() {
        return showLocalUlr;
    }

    public void setShowLocalUlr(String showLocalUlr) {
        this.showLocalUlr = showLocalUlr;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
