/*
 * A VideoBean tagged HOW_TO; the Parcel constructor sets the tag after super(in), so it wins.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

public class HowtoBean extends VideoBean {

    public HowtoBean() {
        mLevelType = LevelType.HOW_TO;
    }

    public HowtoBean(Parcel in) {
        super(in);
        mLevelType = LevelType.HOW_TO;
    }

}
