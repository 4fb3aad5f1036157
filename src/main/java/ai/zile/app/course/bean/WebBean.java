/*
 * Describes a web level by its URL and parcels it like the video level: the URL first, then the
 * level type's ordinal, with -1 standing for null.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBean extends BaseLevelBean implements Parcelable {
    private String url;

    public WebBean() {
        super(LevelType.WEB);
    }

    /**
     * Lets a caller choose a level type other than WEB. That type survives parceling, because
     * writeToParcel stores the current type.
     */
    public WebBean(LevelType levelType) {
        super(levelType);
    }

    public WebBean(Parcel in) {
        super(LevelType.WEB);
        url = in.readString();
        int tmpMLevelType = in.readInt();
        // Replaces the WEB type set by super with the parceled one, so a type given to the second
        // constructor is restored after a round trip.
        mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            return new WebBean(in);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(mLevelType == null ? -1 : mLevelType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
