/*
 * A VideoBean tagged CARTOON; the Parcel constructor resets the tag after super(in), replacing
 * whatever the parent read.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

public class CartoonVideoBean extends VideoBean {

    public CartoonVideoBean() {
        mLevelType = LevelType.CARTOON;
    }

    public CartoonVideoBean(Parcel in) {
        super(in);
        mLevelType = LevelType.CARTOON;
    }

}
