/*
 * Builds LessonActivity from the lessons in the database and reads what its cards show. card and
 * text are shared helpers that the other test classes also use to read card views. The status
 * checks pin down the score thresholds. A score of 0 shows WAITING and 9 shows GREAT, while 8 and
 * 1 both show LEARNING, so GREAT starts above 8 and LEARNING covers 1 to 8.
 */
package minh095.vocabulary.toeicpractice;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.model.pojo.Lesson;
import minh095.vocabulary.toeicpractice.model.pojo.LessonDao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonListTest {

    /**
     * findViewByPosition returns null for positions that are not laid out. Scrolling and then
     * idling the main looper runs the layout pass first, so cards beyond the first screen can be
     * read too.
     */
    static View card(Activity activity, int position) {
        RecyclerView lessons = activity.findViewById(R.id.rcvLesson);
        lessons.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return lessons.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsOneCardPerShippedLesson() {
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class).setup().get();

        // Three lessons ship with the app, one per test number 1 to 3.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rcvLesson)).getAdapter().getItemCount());
        View third = card(activity, 2);
        assertEquals("Practice test 3", text(third, R.id.tvLesson));
        // An untouched lesson has score 0 out of 10, the number of questions in a test.
        assertEquals("0/10", text(third, R.id.tvScore));
        assertEquals("\u2022 WAITING", text(third, R.id.tvLearnStatus));
        assertEquals("Learn at: shopping and finance", text(third, R.id.tvLearnAt));
        // The progress bar's maximum matches the 10 questions.
        assertEquals(10f, ((RoundCornerProgressBar) third.findViewById(R.id.roundProgress)).getMax(), 0f);
    }

    @Test
    public void statusFollowsTheScoreThresholds() {
        int[] scores = {9, 8, 1};
        for (int i = 0; i < scores.length; i++) {
            Lesson lesson = LessonDao.getLessonByNumber(i + 1);
            lesson.setScore(scores[i]);
            // Scores are saved before the activity is built, because onCreate reads the lessons
            // only once.
            lesson.save();
        }
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class).setup().get();

        assertEquals("\u2022 GREAT", text(card(activity, 0), R.id.tvLearnStatus));
        assertEquals("\u2022 LEARNING", text(card(activity, 1), R.id.tvLearnStatus));
        assertEquals("\u2022 LEARNING", text(card(activity, 2), R.id.tvLearnStatus));
        // The score text is "score/10", so 8 becomes "8/10".
        assertEquals("8/10", text(card(activity, 1), R.id.tvScore));
    }
}
