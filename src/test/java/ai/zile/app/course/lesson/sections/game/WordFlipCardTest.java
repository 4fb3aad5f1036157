/*
 * Plays the flip-card level opened from section 0 to its end. It waits for the four-card grid to
 * be dealt and become clickable, sorts the cards into two pairs by their word, and makes one wrong
 * match followed by both right matches. It then checks the result intent and the stars drawn on
 * the result screen, writing screenshots of the open pair and of the result.
 */
package ai.zile.app.course.lesson.sections.game;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The flip-card level deals its words twice; a wrong pair turns back, a right pair stays open; the result shows the stars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordFlipCardTest {

    @Test
    public void pairsTheLevelsWordsAndShowsTheStars() throws Exception {
        Sections.serve();
        Intent intent = Sections.open(0);
        WordFlipCardActivity game = Sections.start(WordFlipCardActivity.class, intent);
        RecyclerView grid = game.findViewById(R.id.recycler_view);
        // Four children plus a clickable last card mean the deal has finished. Checking the count
        // alone could tap cards before they accept clicks.
        Sections.until(() -> grid.getChildCount() == 4 && grid.getChildAt(3).isClickable());
        List<View> cats = new ArrayList<>(), dogs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View card = grid.getChildAt(i);
            // The word is read from each card's text view whatever its face, so cards are sorted
            // by what they hold rather than by their place in the grid.
            String word = ((TextView) card.findViewById(R.id.tv_text)).getText().toString();
            (word.equals("cat") ? cats : dogs).add(card);
        }
        // Two of each word confirms that the level's two words were each dealt twice.
        assertEquals(2, cats.size());
        assertEquals(2, dogs.size());

        cats.get(0).performClick();
        dogs.get(0).performClick();
        // a wrong pair shakes and turns face down again
        Sections.until(() -> faceDown(cats.get(0)) && faceDown(dogs.get(0)) && dogs.get(0).isClickable());

        // The first cat card is tapped again because the wrong pair turned it back face down.
        cats.get(0).performClick();
        cats.get(1).performClick();
        // a right pair stays open with its word shown
        Sections.until(() -> cats.get(1).findViewById(R.id.tv_text).getVisibility() == View.VISIBLE);
        ScreenShot.write(game, null, "course-flip-card");
        // Matching the last pair finishes the level and starts the result screen.
        dogs.get(0).performClick();
        dogs.get(1).performClick();

        Intent result = Sections.started();
        assertEquals(GameResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("starTotalCount", 0));   // one wrong pair: two stars
        GameResultActivity screen = Sections.start(GameResultActivity.class, result);
        // With two stars the second star shows, and the third is INVISIBLE, so it keeps its space
        // in the layout.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_star2).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_star3).getVisibility());
        ScreenShot.write(screen, null, "course-game-result");
    }

    /**
     * A card counts as face down only when its back container is fully opaque; any other alpha
     * counts as not face down.
     */
    private static boolean faceDown(View card) {
        return card.findViewById(R.id.card_back_container).getAlpha() == 1f;
    }
}
