/*
 * Holds three integer step markers, 0, 3 and 6, as public constants.
 */
package ai.zile.app.login;

public class LoginSteps {
    public static final int STEP_START = 0;
    public static final int STEP_MIDDLE = 3;
    public static final int STEP_END = 6;
}
