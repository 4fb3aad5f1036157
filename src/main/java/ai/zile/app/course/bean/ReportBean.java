/*
 * Marks a learning-report level with LevelType.REPORT and no fields of its own; Parcel reading
 * goes through BaseLevelBean, writing is inherited, and CREATOR rebuilds it.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

/**
 * The learning-report level.
 */
public class ReportBean extends BaseLevelBean {

    public ReportBean() {
        super(LevelType.REPORT);
    }

    public ReportBean(Parcel in) {
        super(in);
    }

    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };
}
