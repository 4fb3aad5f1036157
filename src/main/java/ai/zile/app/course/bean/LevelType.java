/*
 * Level kinds; the beans parcel them by ordinal, so inserting or reordering constants changes
 * which type a stored int decodes to.
 */
package ai.zile.app.course.bean;

public enum LevelType {
    HOW_TO,
    VIDEO,
    SONG,
    CARTOON,
    REVIEW,
    WEB,
    MOUTH,
    MOUSE,
    REPEAT_WORD,
    STORY,
    LISTEN_CHOOSE,
    FLIP_CARD,
    SHOW_TIME,
    TEACHER,
    REPORT, // 学习报告
    QUIZ_REPORT, // quiz 报告页
    RACE_RANKING // 排行榜
}
