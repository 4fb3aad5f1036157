/*
 * Bundles the values for one share picture in final fields that the constructor sets once and
 * getters read back. Bitmaps and strings are stored as given, without copies or null checks.
 */
package ai.zile.app.course.utils.share;

import android.graphics.Bitmap;

/**
 * What the lesson-report share picture shows: the lesson image, the lesson and speaking counts,
 * a third label and value, the kid's avatar and name, the stars and the QR code.
 */
public class ShareData {
    private final Bitmap topImage;
    /**
     * Held as strings, so any number formatting happens before construction.
     */
    private final String total;
    private final String opening;
    private final String thirdLabel;
    private final String thirdValue;
    private final Bitmap avatar;
    private final String userName;
    private final int starCount;
    private final Bitmap qrCode;

    public ShareData(Bitmap topImage, String total, String opening, String thirdLabel, String thirdValue,
                     Bitmap avatar, String userName, Integer starCount, Bitmap qrCode) {
        this.topImage = topImage;
        this.total = total;
        this.opening = opening;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
        this.avatar = avatar;
        this.userName = userName;
        // starCount arrives boxed. A null becomes 0 instead of failing on unboxing, so
        // getStarCount always returns a plain int.
        this.starCount = starCount == null ? 0 : starCount;
        this.qrCode = qrCode;
    }

    public Bitmap getTopImage() {
        return topImage;
    }

    public String getTotal() {
        return total;
    }

    public String getOpening() {
        return opening;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getStarCount() {
        return starCount;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }
}
