/*
 * Carries a single boolean check result, false by default, with a getter and setter.
 */
package ai.zile.app.device.bean;

public class CheckPlan {
    private boolean checkResult;

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }



}
