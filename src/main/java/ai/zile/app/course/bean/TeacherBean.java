/*
 * Tags a WebBean level as LevelType.TEACHER; WebBean holds the data and does the Parcel reading,
 * and this class adds only the CREATOR that rebuilds it.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

/**
 * The add-teacher level: a web page under url.
 */
public class TeacherBean extends WebBean {

    public TeacherBean() {
        super(LevelType.TEACHER);
    }

    public TeacherBean(Parcel in) {
        super(in);
    }

    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel in) {
            return new TeacherBean(in);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };
}
