/*
 * A VideoBean whose type is forced to REVIEW, even over whatever the Parcel held.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

public class ReviewVideoBean extends VideoBean {

    public ReviewVideoBean() {
        mLevelType = LevelType.REVIEW;
    }

    public ReviewVideoBean(Parcel in) {
        super(in);
        mLevelType = LevelType.REVIEW;
    }

}
