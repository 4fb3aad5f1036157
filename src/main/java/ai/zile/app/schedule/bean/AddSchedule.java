/*
 * Declares an empty public class with no fields or methods, so an instance carries only its type.
 */
package ai.zile.app.schedule.bean;

public class AddSchedule {
}
