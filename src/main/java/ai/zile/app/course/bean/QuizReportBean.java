/*
 * Marks a quiz-report level with LevelType.QUIZ_REPORT and adds no data of its own. Both
 * constructors defer to BaseLevelBean, writeToParcel is inherited, and CREATOR rebuilds the bean
 * through the Parcel constructor.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;

/**
 * The quiz report level (built empty by LevelDispatcher).
 */
public class QuizReportBean extends BaseLevelBean {

    public QuizReportBean() {
        super(LevelType.QUIZ_REPORT);
    }

    public QuizReportBean(Parcel in) {
        super(in);
    }

    public static final Creator<QuizReportBean> CREATOR = new Creator<QuizReportBean>() {
        @Override
        public QuizReportBean createFromParcel(Parcel in) {
            return new QuizReportBean(in);
        }

        @Override
        public QuizReportBean[] newArray(int size) {
            return new QuizReportBean[size];
        }
    };
}
