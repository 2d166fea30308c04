package minh095.vocabulary.toeicpractice;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.activity.PracticeTestActivity;
import minh095.vocabulary.toeicpractice.model.pojo.TranslationDao;
import minh095.vocabulary.toeicpractice.util.AppPreferences;
import translate.TranslateServer;

import static minh095.vocabulary.toeicpractice.LessonListTest.text;
import static minh095.vocabulary.toeicpractice.PracticeTestTest.answer;
import static minh095.vocabulary.toeicpractice.PracticeTestTest.openFirstTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    private HttpServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = TranslateServer.start(0);
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("TRANSLATE_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single").commit();
    }

    @After
    public void stopTheStandIn() {
        server.stop(0);
    }

    private static PracticeTestActivity openTest() {
        PracticeTestActivity test = openFirstTest(Robolectric.buildActivity(LessonActivity.class).setup().get()).get();
        shadowOf(Looper.getMainLooper()).idle();
        return test;
    }

    /** Idles the main looper, where the answers arrive, until the view shows or a bound runs out. */
    private static void waitUntilShown(View view) throws InterruptedException {
        for (int i = 0; i < 250 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Spinner languagePicker(PracticeTestActivity test) {
        return (Spinner) ((Toolbar) test.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_lang).getActionView();
    }

    private static String shownLanguage(PracticeTestActivity test) {
        View shown = languagePicker(test).getSelectedView();
        assertNotNull(((ImageView) shown.findViewById(R.id.flagView)).getDrawable());
        return text(shown, R.id.text1);
    }

    @Test
    public void thePickedLanguageIsSavedAndHolds() {
        PracticeTestActivity test = openTest();
        assertEquals("Vietnamese", shownLanguage(test));
        assertEquals("vi", AppPreferences.getPreferences(test).getString("CURRENT_LANG", null));

        languagePicker(test).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("es", AppPreferences.getPreferences(test).getString("CURRENT_LANG", null));

        PracticeTestActivity reopened = openTest();
        assertEquals("Spanish", shownLanguage(reopened));
        assertEquals("es", AppPreferences.getPreferences(test).getString("CURRENT_LANG", null));
        languagePicker(reopened).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vi", AppPreferences.getPreferences(test).getString("CURRENT_LANG", null));
    }

    @Test
    public void theQuestionTranslatesIntoThePickedLanguage() throws InterruptedException {
        PracticeTestTest.registerSounds();
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("CURRENT_LANG", "fr").commit();
        PracticeTestActivity test = openTest();
        TextView translation = test.findViewById(R.id.tvQuestionTranslate);
        test.findViewById(R.id.btnTranslate).performClick();
        waitUntilShown(translation);

        // The stand-in answers one segment a sentence ("Ms. " ends one): all are joined.
        assertEquals("[fr] Please ____ the sales report to Ms. [fr] Lee by Friday.", translation.getText().toString());
        assertEquals(View.GONE, test.findViewById(R.id.indicatorTranslate).getVisibility());
        answer(test, true);
        assertEquals(View.GONE, translation.getVisibility());
    }

    @Test
    public void anAnswerTranslatesOnlineAndIsSaved() throws InterruptedException {
        PracticeTestActivity test = openTest();
        String answer = ((Button) test.findViewById(R.id.btnAnswerOne)).getText().toString();
        TextView translation = test.findViewById(R.id.tvAnswerOneTranslate);
        test.findViewById(R.id.btnAnswerOneTranslate).performClick();
        waitUntilShown(translation);

        assertEquals("[vi] " + answer, translation.getText().toString());
        assertEquals("[vi] " + answer, TranslationDao.getTranslation(answer, "vi"));
    }

    @Test
    public void offlineOnlyASavedTranslationShows() throws InterruptedException {
        anAnswerTranslatesOnlineAndIsSaved();
        server.stop(0);
        PracticeTestActivity test = openTest();
        test.findViewById(R.id.btnAnswerTwoTranslate).performClick();
        test.findViewById(R.id.btnAnswerOneTranslate).performClick();
        waitUntilShown(test.findViewById(R.id.tvAnswerOneTranslate));
        waitUntilShown(test.findViewById(R.id.tvAnswerTwoTranslate));

        assertEquals(View.VISIBLE, test.findViewById(R.id.tvAnswerOneTranslate).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.tvAnswerTwoTranslate).getVisibility());
    }
}
