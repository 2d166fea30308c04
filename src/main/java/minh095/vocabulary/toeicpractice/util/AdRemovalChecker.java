/*
 * Reads AD_REMOVED from the default preferences that AppPreferences also uses, and returns false
 * when the key is absent. AdsTest writes the key directly to check the unbought case.
 */
package minh095.vocabulary.toeicpractice.util;

import android.content.Context;

/**
 * Ads show unless their removal was bought: only a purchase would set AD_REMOVED, and the app has
 * no billing, so nothing in it sets the flag.
 */
public class AdRemovalChecker {

    public static boolean isAdRemoved(Context context) {
        return AppPreferences.getPreferences(context).getBoolean("AD_REMOVED", false);
    }
}
