/*
 * Holds the LevelType tag shared by the level beans and parcels it as one int. That int is the
 * enum's ordinal, or -1 for null.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseLevelBean implements Parcelable {

    protected LevelType mLevelType;


    public BaseLevelBean(LevelType levelType) {
        mLevelType = levelType;
    }

    public BaseLevelBean(Parcel in) {
        int tmpMLevelType = in.readInt();
        // Maps the int back through LevelType.values(). For example, 11 gives FLIP_CARD and -1
        // gives null; any other out-of-range value throws.
        this.mLevelType = tmpMLevelType == -1 ? null : LevelType.values()[tmpMLevelType];
    }

    public LevelType getLevelType() {
        return mLevelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mLevelType == null ? -1 : this.mLevelType.ordinal());
    }

}
