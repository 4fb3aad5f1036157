/*
 * Describes a video level by its URL and makes it Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must use the same order: the URL string
 * first, then the level type as an enum ordinal.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean extends BaseLevelBean implements Parcelable {
    private String url;

    public VideoBean(Parcel in) {
        super(LevelType.VIDEO);
        url = in.readString();
        int tmpMLevelType = in.readInt();
        // A value of -1 means a null type; any other value indexes LevelType.values(), so
        // reordering that enum changes how parcels decode. This assignment overwrites the VIDEO
        // type set by super.
        mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public VideoBean() {
        super(LevelType.VIDEO);
    }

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
