/*
 * Opens the lesson list and the first practice test under Robolectric, then checks the native-ad
 * containers. With no flag set, the first card and the test screen each show one rendered ad for
 * placement native_ad_all. When AD_REMOVED is set beforehand, the test screen's container is
 * hidden.
 */
package minh095.vocabulary.toeicpractice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.activity.PracticeTestActivity;
import minh095.vocabulary.toeicpractice.util.AppPreferences;

import static minh095.vocabulary.toeicpractice.LessonListTest.card;
import static minh095.vocabulary.toeicpractice.PracticeTestTest.openFirstTest;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void assertShowsAnAd(ViewGroup container) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The single child must be the view rendered for placement native_ad_all, which shows the
        // loaded ad replaced the container's content.
        assertEquals("Ad \u00b7 native_ad_all", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void theFirstCardAndTheTestScreenShowANativeAd() {
        LessonActivity list = Robolectric.buildActivity(LessonActivity.class).setup().get();
        assertShowsAnAd((ViewGroup) card(list, 0).findViewById(R.id.frameNativeAdsInList));
        // Only position 0 carries an ad, so the second card's frame stays hidden.
        assertEquals(View.GONE, card(list, 1).findViewById(R.id.frameNativeAdsInList).getVisibility());

        PracticeTestActivity test = openFirstTest(list).get();
        assertShowsAnAd((ViewGroup) test.findViewById(R.id.native_ad_container));
    }

    @Test
    public void removedAdsLeaveTheTestScreenWithout() {
        // commit() writes synchronously, so the flag is stored before the activities below read
        // it.
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("AD_REMOVED", true).commit();
        PracticeTestActivity test = openFirstTest(Robolectric.buildActivity(LessonActivity.class).setup().get()).get();

        assertEquals(View.GONE, test.findViewById(R.id.native_ad_container).getVisibility());
    }
}
