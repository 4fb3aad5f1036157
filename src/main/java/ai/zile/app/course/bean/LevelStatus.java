/*
 * Three learning states of a level, declared in the order UNLEARN, LEARNING, LEARNED.
 */
package ai.zile.app.course.bean;

public enum LevelStatus {
    UNLEARN,
    LEARNING,
    LEARNED
}
