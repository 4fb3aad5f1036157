/*
 * Opens level 0 of the section lesson, plays its opening and checks it goes on to the flip card
 * section. Sections.serve resets the server, logs in and makes every sound last 300 ms, so the
 * opening ends after a few idled looper steps.
 */
package ai.zile.app.course.lesson.opening;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.lesson.LessonFlow;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * A level of today's word-games lesson opens with its opening, which plays and then goes on
 * to the section of its level's type (the system lesson's opening: CheckCourseCacheActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpeningActivityTest {

    @Test
    public void levelOpeningGoesOnToItsSection() throws Exception {
        Sections.serve();
        // open taps level 0 and returns the started intent, the opening's for this level.
        Intent opening = Sections.open(0);
        assertEquals(OpeningActivity.class.getName(), opening.getComponent().getClassName());
        OpeningActivity activity = Robolectric.buildActivity(OpeningActivity.class, opening).setup().get();
        ScreenShot.write(activity, null, "course-opening");
        // Each poll advances the main looper 500 ms, longer than any 300 ms sound.
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent section = LessonFlow.started(WordFlipCardActivity.class);
        // The section receives FLIP_CARD as its level type.
        assertEquals(LevelType.FLIP_CARD, section.getSerializableExtra("levelType"));
        // The opening finishes once it has started the section.
        Waiting.until(activity::isFinishing);
    }
}
