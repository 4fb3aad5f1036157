/*
 * Plays the word mole level of section 3 across four holes. It waits for a mole to come up and
 * lets it go unhit, then waits for a mole in another hole while the word index stays 0. It hits
 * that mole and the next one, and checks that the started word report carries both words' image
 * paths in order.
 */
package ai.zile.app.course.lesson.sections.word;

import static org.junit.Assert.assertEquals;

import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity;
import ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** A missed mole hides and pops up elsewhere with the same word; a hit one moves on; the last hit opens the word report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordMoleTest {

    @Test
    public void missedMoleComesBackAndHitsFinishTheWords() throws Exception {
        Sections.serve();
        WordMoleActivity game = Sections.start(WordMoleActivity.class, Sections.open(3));
        MoleItemView[] holes = {game.findViewById(R.id.mole_view_1), game.findViewById(R.id.mole_view_2),
                game.findViewById(R.id.mole_view_3), game.findViewById(R.id.mole_view_4)};
        Sections.until(() -> up(holes) != null);
        View missed = up(holes);

        // A mole in another hole while the index is still 0 shows that the missed word came back
        // rather than the level moving on.
        Sections.until(() -> up(holes) != null && up(holes) != missed);
        assertEquals(0, (int) game.viewModel.getCurrentIndex().getValue());
        up(holes).findViewById(R.id.mouse_word_mole).performClick();
        // The index reaching 1 shows the hit counted; waiting for a mole to be up again avoids
        // tapping an empty hole.
        Sections.until(() -> game.viewModel.getCurrentIndex().getValue() == 1 && up(holes) != null);
        up(holes).findViewById(R.id.mouse_word_mole).performClick();

        Intent report = Sections.started();
        assertEquals(WordMouldReportActivity.class.getName(), report.getComponent().getClassName());
        // Images are listed in word order: cat, then dog.
        assertEquals(Arrays.asList("img/cat.png", "img/dog.png"), report.getStringArrayListExtra("images"));
    }

    /** The hole whose mole is up and can be hit. */
    private static View up(MoleItemView[] holes) {
        // Returns the first hole, in array order, whose mole is VISIBLE; returns null when no mole
        // is up.
        for (MoleItemView hole : holes) {
            if (hole.findViewById(R.id.mouse_word_mole).getVisibility() == View.VISIBLE) return hole;
        }
        return null;
    }
}
