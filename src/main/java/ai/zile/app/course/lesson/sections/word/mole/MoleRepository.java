/*
 * Holds the word-mole game state: the course data given to setData, the current section index as
 * LiveData starting at 0, and the 1-based position of the current mole. The view model reads the
 * current section, advances the index after each correct hit and gathers section images for the
 * report.
 */
package ai.zile.app.course.lesson.sections.word.mole;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.course.bean.MouseBean;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class MoleRepository implements Marker {

    private MouseBean data;

    public void setData(MouseBean courseBean) {
        data = courseBean;
    }

    public MutableLiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }

    private MutableLiveData<Integer> currentIndex = new MutableLiveData<>();

    MoleRepository() {

        // LiveData.setValue must run on the main thread, so the repository has to be created
        // there.
        currentIndex.setValue(0);
    }

    /**
     * Starts at 1, so the first pick is always 2, 3 or 4.
     */
    private int moleIndex = 1;

    // 随机选出 1~4 中与上一次不同的位置
    public void pickNextMole() {
        // Example: Math.random() returning 0.6 gives (int)2.4 + 1 = 3. A value equal to the
        // previous position triggers another draw, and each draw has a 3 in 4 chance of differing.
        int random = (int) (Math.random() * 4) + 1;
        if (moleIndex == random) {
            pickNextMole();
        } else {
            moleIndex = random;
        }
    }

    public int getMoleIndex() {
        return moleIndex;
    }

    /**
     * 获取当前问题
     */
    public MouseBean.SectionsBean getCurrentSection() {
        int size = data != null && data.getSections() != null ? data.getSections().size() : 0;
        if (size < 1) return null;
        // Only emptiness is checked here. advanceSection is what keeps the index below the size.
        int index = currentIndex.getValue() == null ? 0 : currentIndex.getValue().intValue();
        return data.getSections().get(index);
    }

    /**
     * 前进一步
     *
     * @return 没有数据或已经是最后一步时返回false，否则返回true
     */
    public boolean advanceSection() {
        int size = data != null && data.getSections() != null ? data.getSections().size() : 0;
        if (size < 1) return false;
        int index = currentIndex.getValue() == null ? 0 : currentIndex.getValue().intValue();
        // Example with 3 sections: index 1 moves to 2 and returns true. Index 2 returns false and
        // leaves the index unchanged.
        if (index >= size - 1) return false;
        currentIndex.setValue(index + 1);
        return true;
    }

    /**
     * 收集所有小节的图片
     */
    public ArrayList<String> collectImages() {
        ArrayList<String> images = new ArrayList<>();
        if (data != null && data.getSections() != null) {
            for (MouseBean.SectionsBean section : data.getSections()) {
                // Adds one entry per section, in list order. Without data the list is empty.
                images.add(section.getImage());
            }
        }
        return images;
    }


}
