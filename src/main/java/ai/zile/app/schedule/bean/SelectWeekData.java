/*
 * Pairs the text to display with the value to post for it. Both are set in the constructor and can
 * be replaced through the setters.
 */
package ai.zile.app.schedule.bean;

public class SelectWeekData {
    String showText;
    String postValue;

    public SelectWeekData(String showText, String postValue) {
        this.showText = showText;
        this.postValue = postValue;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getPostValue() {
        return postValue;
    }

    public void setPostValue(String postValue) {
        this.postValue = postValue;
    }
}
