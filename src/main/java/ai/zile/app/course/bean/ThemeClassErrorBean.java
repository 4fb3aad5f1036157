/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package ai.zile.app.course.bean;

public class ThemeClassErrorBean {
}
