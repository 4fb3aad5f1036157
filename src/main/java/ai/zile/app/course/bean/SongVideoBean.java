/*
 * A VideoBean whose type is set to SONG after construction, overriding any parcelled type.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

public class SongVideoBean extends VideoBean {

    public SongVideoBean() {
        mLevelType = LevelType.SONG;
    }

    public SongVideoBean(Parcel in) {
        super(in);
        mLevelType = LevelType.SONG;
    }

}
