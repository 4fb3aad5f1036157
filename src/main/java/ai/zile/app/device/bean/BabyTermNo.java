/*
 * Holds a list of semester choice strings behind a plain getter and setter; the list stays null
 * until it is set.
 */
package ai.zile.app.device.bean;

import java.util.List;

public class BabyTermNo {
    private List<String> semesterChoices;

    public List<String> getSemesterChoices() {
        return semesterChoices;
    }

    public void setSemesterChoices(List<String> semesterChoices) {
        this.semesterChoices = semesterChoices;
    }
}
