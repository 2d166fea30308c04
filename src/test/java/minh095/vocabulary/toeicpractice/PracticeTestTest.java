/*
 * Opens the first lesson card, which starts PracticeTestActivity for request code 100, and plays
 * through test 1. Each answer plays a sound, and the next question appears only after it has
 * played, so the tests idle the main looper between taps. registerSounds supplies the media info
 * that the answer sounds need on this host. backToTheList pauses the test and hands the list its
 * result, so the list reloads the score the test saved.
 */
package minh095.vocabulary.toeicpractice;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.activity.PracticeTestActivity;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionDao;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionORM;

import static minh095.vocabulary.toeicpractice.LessonListTest.card;
import static minh095.vocabulary.toeicpractice.LessonListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeTestTest {

    /**
     * The practice screen's four answer buttons, in answer order.
     */
    private static final int[] ANSWERS = {R.id.btnAnswerOne, R.id.btnAnswerTwo, R.id.btnAnswerThree, R.id.btnAnswerFour};
    private LessonActivity list;

    /** The host's part: media info for the two answer sounds, as a device has them. */
    static void registerSounds() {
        // MediaInfo(300, 50) makes each sound ready 50 ms after prepareAsync and last 300 ms, so
        // it ends at 350 ms. That is why a one-second idle is enough for a sound to finish.
        for (int sound : new int[]{R.raw.correct, R.raw.wrong}) {
            // Must match the URI that SoundPlayer builds, or the media info is not found for the
            // sound.
            Uri uri = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    new ShadowMediaPlayer.MediaInfo(300, 50));
        }
    }

    @Before
    public void startAtTheLessonList() {
        registerSounds();
        // The sounds are registered before any activity is built, so every player the test creates
        // finds them.
        list = Robolectric.buildActivity(LessonActivity.class).setup().get();
    }

    /** Taps the first lesson card and starts the test that it asks for. */
    static ActivityController<PracticeTestActivity> openFirstTest(LessonActivity list) {
        // The card's tap starts the test for a result, and it is captured rather than launched.
        card(list, 0).findViewById(R.id.layoutLesson).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // The captured intent carries the card's extras to the test.
        ActivityController<PracticeTestActivity> test = Robolectric.buildActivity(PracticeTestActivity.class, started.intent).setup();
        // Idling lets the screen's posted work run, such as the ad load.
        shadowOf(Looper.getMainLooper()).idle();
        return test;
    }

    static Button choice(Activity test, boolean right) {
        // The counter "3/10" splits to "3", giving index 2, the third question of test 1. The
        // counter must read "n/10", so this cannot be used after the screen shows "Complete".
        int index = Integer.parseInt(text(test.getWindow().getDecorView(), R.id.tvNumberQuestion).split("/")[0]) - 1;
        // Looks up test 1 because openFirstTest always opens the first card.
        String correct = QuestionDao.getQuestionsByTest(1).get(index).getCorrectAnswer();
        for (int id : ANSWERS) {
            Button button = test.findViewById(id);
            // Returns the first button whose match with the correct answer equals right. For a
            // wrong choice, that is the first wrong button in answer order.
            if (button.getText().toString().equals(correct) == right) return button;
        }
        throw new AssertionError("no such answer");
    }

    /** Taps a right or a wrong answer and lets its sound play out. */
    static void answer(Activity test, boolean right) {
        choice(test, right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int background(Button button) {
        // Drawables are compared by the resource they were created from.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    private void backToTheList(ActivityController<PracticeTestActivity> test) {
        // Pausing is when the test saves its score.
        test.pause();
        // The shadow matches this intent with its request code 100, so onActivityResult reloads
        // the lessons.
        shadowOf(list).receiveResult(test.get().getIntent(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLessonCardRunsItsTenQuestionsToTheEnd() {
        PracticeTestActivity test = openFirstTest(list).get();
        List<QuestionORM> questions = QuestionDao.getQuestionsByTest(1);
        assertEquals("1/10", text(test.getWindow().getDecorView(), R.id.tvNumberQuestion));
        assertEquals(questions.get(0).getQuestion(), text(test.getWindow().getDecorView(), R.id.tvQuestion));
        assertEquals(questions.get(0).getAnswerThree(), ((Button) test.findViewById(R.id.btnAnswerThree)).getText());

        Button right = choice(test, true);
        right.performClick();
        assertEquals(R.drawable.background_button_check_correct, background(right));
        // The counter stays put while the sound plays and moves on only when the sound has
        // finished, about 350 ms later.
        assertEquals("1/10", text(test.getWindow().getDecorView(), R.id.tvNumberQuestion));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2/10", text(test.getWindow().getDecorView(), R.id.tvNumberQuestion));
        // Moving to the next question resets the answer backgrounds.
        assertEquals(R.drawable.background_button_circle, background(right));

        Button wrong = choice(test, false);
        right = choice(test, true);
        wrong.performClick();
        // After a wrong tap the right answer turns green and every other button shows wrong, not
        // only the one tapped.
        for (int id : ANSWERS) {
            Button button = test.findViewById(id);
            assertEquals(button == right ? R.drawable.background_button_check_correct
                    : R.drawable.background_button_check_wrong, background(button));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Questions 3 to 10 are answered correctly, so with the one wrong answer the final score
        // is 9/10.
        for (int i = 3; i <= 10; i++) {
            assertEquals(i + "/10", text(test.getWindow().getDecorView(), R.id.tvNumberQuestion));
            answer(test, true);
        }

        assertEquals("Complete", text(test.getWindow().getDecorView(), R.id.tvNumberQuestion));
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Result : 9/10", text(result.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        result.dismiss();
        // The snackbar's action finishes the test.
        test.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void theResultItemListsEachAnswerColoured() {
        PracticeTestActivity test = openFirstTest(list).get();
        shadowOf(test).clickMenuItem(R.id.action_show_result);
        // With nothing answered yet, the result menu item opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        answer(test, true);
        String wrong = choice(test, false).getText().toString();
        answer(test, false);
        shadowOf(test).clickMenuItem(R.id.action_show_result);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Result : 1/2", text(result.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        RecyclerView rows = result.findViewById(R.id.rcvResultPractice);
        // One row per answered question, in order, green when right and red when wrong.
        assertEquals(2, rows.getChildCount());
        assertEquals(Color.GREEN, ((TextView) rows.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) rows.getChildAt(1)).getCurrentTextColor());
        QuestionORM second = QuestionDao.getQuestionsByTest(1).get(1);
        assertEquals(second.getQuestion() + "\nYou choose : " + wrong + "\nResult : " + second.getCorrectAnswer(),
                ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void leavingATestKeepsTheBestScoreOnTheList() {
        ActivityController<PracticeTestActivity> test = openFirstTest(list);
        answer(test.get(), true);
        answer(test.get(), true);
        answer(test.get(), false);
        backToTheList(test);
        // Two right and one wrong saves 2, which reads as LEARNING.
        assertEquals("2/10", text(card(list, 0), R.id.tvScore));
        assertEquals("\u2022 LEARNING", text(card(list, 0), R.id.tvLearnStatus));

        test = openFirstTest(list);
        answer(test.get(), true);
        backToTheList(test);
        // A lower second run, with one right answer, leaves the stored 2.
        assertEquals("2/10", text(card(list, 0), R.id.tvScore));
    }

    @Test
    public void leavingWhileTheAnswerSoundPlaysAdvancesOnReturn() {
        ActivityController<PracticeTestActivity> test = openFirstTest(list);
        choice(test.get(), true).performClick();
        // After 100 ms the sound is prepared (at 50 ms) and still playing, since it ends at 350
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        test.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pause and resume in the middle of the sound still lets the screen advance to question
        // 2.
        assertEquals("2/10", text(test.get().getWindow().getDecorView(), R.id.tvNumberQuestion));
    }

    @Test
    public void theSpeakButtonsSpeakInUsEnglish() {
        ActivityController<PracticeTestActivity> controller = openFirstTest(list);
        PracticeTestActivity test = controller.get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's init callback is invoked by hand, and the activity then sets US English.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());

        test.findViewById(R.id.btnSpeakVocabularyQuestion).performClick();
        assertEquals(text(test.getWindow().getDecorView(), R.id.tvQuestion), shadowOf(tts).getLastSpokenText());
        test.findViewById(R.id.btnSpeakVocabularyFour).performClick();
        assertEquals(((Button) test.findViewById(R.id.btnAnswerFour)).getText(), shadowOf(tts).getLastSpokenText());

        // Recreating destroys the old activity, which shuts down the TextToSpeech it created.
        controller.recreate();
        assertTrue(shadowOf(tts).isShutdown());
    }
}
