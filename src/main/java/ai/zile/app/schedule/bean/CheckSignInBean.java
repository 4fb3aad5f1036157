/*
 * Reads two JSON members, whose keys are fixed by the SerializedName annotations, into two string
 * fields through Gson. Other keys in the same object are not captured here.
 */
package ai.zile.app.schedule.bean;

import com.google.gson.annotations.SerializedName;

public class CheckSignInBean {
    @SerializedName("2020-09-06")
    private String signIn20200906;
    @SerializedName("2020-09-11")
    private String signIn20200911;

    public String getSignIn20200906() {
        return signIn20200906;
    }

    public void setSignIn20200906(String signIn20200906) {
        this.signIn20200906 = signIn20200906;
    }

    public String getSignIn20200911() {
        return signIn20200911;
    }

    public void setSignIn20200911(String signIn20200911) {
        this.signIn20200911 = signIn20200911;
    }
}
