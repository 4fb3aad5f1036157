package ai.zile.app.course.lesson.sections.game.flip;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.course.bean.FlipCardBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds paired, shuffled decks. It keeps no state between calls.
 */
public class CardShuffler implements Marker {

    private static final String TAG = "a";

    /**
     * Generate an array containing sequential integers from 0 to (count -1),
     * then shuffles the array using a Fisher-Yates shuffle.
     */
    private int[] shuffledIndices(int count) {
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = i;
        }

        // A new unseeded Random on each call, so the order differs per deal and cannot be
        // reproduced.
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // toSwap falls in i..count-1, and the bound count - i is at least 1 inside the loop. A
            // count of 0 returns an empty array.
            int toSwap = i + random.nextInt(count - i);

            int temp = indices[toSwap];
            indices[toSwap] = indices[i];
            indices[i] = temp;
        }
        return indices;
    }

    /**
     * Generate a shuffled list of double the number of cards. This ensures that every
     * card appears exactly twice.
     *
     * @return a shuffled list of double the number of cards. This ensures that every
     * card appears exactly twice.
     */
    public List<FlipCardBean.SectionsBean.CardsBean> buildDeck(List<FlipCardBean.SectionsBean.CardsBean> preData) {
        List<FlipCardBean.SectionsBean.CardsBean> result = new ArrayList<>();
        // Adding the list twice stores the same references twice, so both cards of a pair are one
        // object. Empty input gives an empty deck; null input throws.
        result.addAll(preData);
        result.addAll(preData);
        List<FlipCardBean.SectionsBean.CardsBean> data = new ArrayList<>();
        final int[] shuffledIndices = shuffledIndices(result.size());
        // Example: [A,B] doubles to [A,B,A,B]; indices [2,0,3,1] give [A,A,B,B].
        for (int i = 0; i < shuffledIndices.length; i++) {
            data.add(result.get(shuffledIndices[i]));
        }
        return data;
    }


}
