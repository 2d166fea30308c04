/*
 * Resolves the launcher activity from the package manager instead of naming a class, so it follows
 * whatever the manifest declares. It prints the screen title and one line per lesson card, using
 * the helpers from LessonListTest.
 */
package minh095.vocabulary.toeicpractice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static minh095.vocabulary.toeicpractice.LessonListTest.card;
import static minh095.vocabulary.toeicpractice.LessonListTest.text;

/**
 * The start: not a test, and not run by the plain test command. Robolectric is the host here: this
 * launches the app's launcher activity as Android would and prints what its lesson list shows.
 * Run it with: mvn -q test -Dtest=LessonListExample
 */
@RunWith(RobolectricTestRunner.class)
public class LessonListExample {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the same intent a home screen would send, so the activity is launched with the
        // launcher's action and category.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, which lays out the lesson list.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println(activity.getTitle());
        RecyclerView lessons = activity.findViewById(R.id.rcvLesson);
        // card scrolls each position into view first, because a RecyclerView only has views for
        // positions that have been laid out.
        for (int i = 0; i < lessons.getAdapter().getItemCount(); i++) {
            View card = card(activity, i);
            // Each line reads name, score, status and then the topic in brackets, such as
            // "Practice test 3  0/10  • WAITING  (Learn at: shopping and finance)".
            System.out.println(text(card, R.id.tvLesson) + "  " + text(card, R.id.tvScore) + "  "
                    + text(card, R.id.tvLearnStatus) + "  (" + text(card, R.id.tvLearnAt) + ")");
        }
    }
}
