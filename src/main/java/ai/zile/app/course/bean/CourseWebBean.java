/*
 * Level bean carrying one url and tagged RACE_RANKING on creation. It is parcelled as the url
 * string followed by the level-type ordinal.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseWebBean extends BaseLevelBean implements Parcelable {

    private String url;


    public CourseWebBean() {
        super(LevelType.RACE_RANKING);
    }

    public CourseWebBean(Parcel in) {
        // Starts as RACE_RANKING, then takes whatever tag the parcel holds, so a -1 in the stream
        // leaves the tag null.
        super(LevelType.RACE_RANKING);
        this.url = in.readString();
        int tmpMLevelType = in.readInt();
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The url goes first and the tag int second, matching the read order in the Parcel
        // constructor; swapping either side misreads the stream.
        dest.writeString(this.url);
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild the bean from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CourseWebBean> CREATOR = new Parcelable.Creator<CourseWebBean>() {
        @Override
        public CourseWebBean createFromParcel(Parcel source) {
            return new CourseWebBean(source);
        }

        @Override
        public CourseWebBean[] newArray(int size) {
            return new CourseWebBean[size];
        }
    };
}
