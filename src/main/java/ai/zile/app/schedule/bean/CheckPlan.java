/*
 * Holds a single boolean check result, false until setCheckResult is called.
 */
package ai.zile.app.schedule.bean;

public class CheckPlan {
    private boolean checkResult;

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }
}
