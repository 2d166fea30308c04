/*
 * Drives the lock-screen quiz end to end. The drawer switch turns the quiz on, a screen-off
 * broadcast makes App start DisplayService, and the service's overlays are read from the shadow
 * window manager. Each test then ends the quiz a different way: the right answer, a ringing call,
 * or confirming disable, which reopens the lesson list with its drawer. Every way that ends the
 * quiz removes the overlay and stops the service.
 */
package minh095.vocabulary.toeicpractice;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionDao;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionORM;
import minh095.vocabulary.toeicpractice.service.DisplayService;

import static minh095.vocabulary.toeicpractice.LessonListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * The four answer buttons in the overlay's layout, searched to find the right and a wrong
     * choice.
     */
    private static final int[] ANSWERS = {R.id.btnLockOne, R.id.btnLockTwo, R.id.btnLockThree, R.id.btnLockFour};
    /**
     * The receiver was registered on this application in App.onCreate, so broadcasts sent through
     * it reach the receiver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LessonActivity list;

    @Before
    public void startAtTheLessonList() {
        // The list must exist before each test, because quizOn turns the quiz on by clicking its
        // switch.
        list = Robolectric.buildActivity(LessonActivity.class).setup().get();
    }

    /** Turns the screen off and runs the service that this starts, if any. */
    private DisplayService screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling runs the receiver, which only checks LOCK_SCREEN and starts the service.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the switch is off, because the receiver then starts nothing.
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) return null;
        assertEquals(DisplayService.class.getName(), started.getComponent().getClassName());
        // Only onCreate is run, and that is enough for the overlay to be on screen.
        return Robolectric.buildService(DisplayService.class, started).create().get();
    }

    private DisplayService quizOn() {
        ((Switch) list.findViewById(R.id.switchLockScreen)).performClick();
        return screenOff();
    }

    /** The quiz overlays among the windows on screen. */
    private static List<View> overlays(DisplayService service) {
        List<View> overlays = new ArrayList<>();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews())
            if (window.findViewById(R.id.tvQuestionLockScreen) != null) overlays.add(window);
        return overlays;
    }

    private static String correctAnswer(String question) {
        // The overlay may show a question from any of the three tests, so all of them are
        // searched.
        for (int test = 1; test <= 3; test++)
            for (QuestionORM shipped : QuestionDao.getQuestionsByTest(test))
                if (shipped.getQuestion().equals(question)) return shipped.getCorrectAnswer();
        throw new AssertionError("not a shipped question: " + question);
    }

    @Test
    public void theQuizStaysUntilTheRightAnswer() {
        DisplayService service = quizOn();
        View overlay = overlays(service).get(0);
        String correct = correctAnswer(text(overlay, R.id.tvQuestionLockScreen));

        Button wrong = null, right = null;
        // right is the single button whose text equals the correct answer. wrong is the last of
        // the others.
        for (int id : ANSWERS) {
            Button button = overlay.findViewById(id);
            if (button.getText().toString().equals(correct)) right = button;
            else wrong = button;
        }
        wrong.performClick();
        // A wrong tap relabels that button and changes its border, but the overlay stays on
        // screen.
        assertEquals("Wrong ^^!", wrong.getText().toString());
        assertEquals(R.drawable.border_question_false, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(1, overlays(service).size());

        // The right answer is the only answer that removes the overlay and makes the service stop
        // itself.
        right.performClick();
        assertTrue(overlays(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.onDestroy(); // the system's part once the service has stopped itself
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        // After onDestroy the service no longer listens for phone state, so a later call cannot
        // reach a destroyed service.
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    @Test
    public void withTheSwitchOffNothingStarts() {
        assertNull(screenOff());
    }

    @Test
    public void aRingingCallDismissesTheQuiz() {
        DisplayService service = quizOn();
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the call state notifies the service's registered listener, and a ringing call
        // removes the overlay and stops the service at once.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");

        assertTrue(overlays(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Taps "disable", then the dialog's button. */
    private static void disable(DisplayService service, int which) {
        overlays(service).get(0).findViewById(R.id.btnDisableLockScreen).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling lets the dialog's button handling run before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disableAsksThenOpensTheListWithItsDrawer() {
        DisplayService service = quizOn();
        // Cancelling leaves the quiz in place and starts nothing.
        disable(service, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, overlays(service).size());
        assertNull(shadowOf(service).getNextStartedActivity());

        // Confirming removes the overlay and starts LessonActivity.
        disable(service, DialogInterface.BUTTON_POSITIVE);
        assertTrue(overlays(service).isEmpty());
        Intent opened = shadowOf(service).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent passes its extras, so the open_drawer flag reaches
        // onCreate.
        LessonActivity reopened = Robolectric.buildActivity(LessonActivity.class, opened).setup().get();
        assertTrue(((DrawerLayout) reopened.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
        // The switch still reads true, because confirming disable does not clear LOCK_SCREEN.
        assertTrue(((Switch) reopened.findViewById(R.id.switchLockScreen)).isChecked());
    }
}
