/*
 * Drives the listen-and-choose game opened from section 1. It waits for the two pictures to become
 * enabled after the question audio, taps the wrong picture and then the right one, and checks the
 * result intent that is started.
 */
package ai.zile.app.course.lesson.sections.game;

import static org.junit.Assert.assertEquals;

import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** After the question sounds, the wrong picture is marked wrong, the right one right, and the result has two stars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListenChooseTest {

    @Test
    public void marksTheWrongAndTheRightPicture() throws Exception {
        Sections.serve();
        ListenChooseActivity game = Sections.start(ListenChooseActivity.class, Sections.open(1));
        // The tags tie each button to its word: btn1 holds cat, the right answer here, and btn2
        // holds dog, the wrong one.
        View cat = game.findViewById(R.id.btn1), dog = game.findViewById(R.id.btn2);
        assertEquals("cat", cat.getTag());
        assertEquals("dog", dog.getTag());
        Sections.until(dog::isEnabled);

        dog.performClick();
        assertEquals(View.VISIBLE, dog.findViewById(R.id.frameStatus).getVisibility());
        // The wrong mark only lasts a while: it shows on the tap and is hidden again before the
        // right picture is tapped.
        Sections.until(() -> dog.findViewById(R.id.frameStatus).getVisibility() == View.GONE);
        cat.performClick();
        assertEquals(View.VISIBLE, cat.findViewById(R.id.frameStatus).getVisibility());
        // Once the right picture is chosen, the other button is no longer enabled.
        assertEquals(false, dog.isEnabled());

        Intent result = Sections.started();
        assertEquals(GameResultActivity.class.getName(), result.getComponent().getClassName());
        // One wrong tap before the right one leaves two stars rather than three.
        assertEquals(2, result.getIntExtra("starTotalCount", 0));
    }
}
