/*
 * The default shared preferences hold every setting, and each reader supplies its own default when
 * a key is missing. translate first looks for a saved translation through TranslationDao. If there
 * is none, it asks the endpoint, joins the returned segments with joinSegments, saves the result
 * as a Translate row and shows it in the view. The network reply arrives in a callback, so the
 * view may change well after translate has returned.
 */
package minh095.vocabulary.toeicpractice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;

import cz.msebera.android.httpclient.Header;
import minh095.vocabulary.toeicpractice.model.pojo.Translate;
import minh095.vocabulary.toeicpractice.model.pojo.TranslationDao;

/**
 * The app's settings (CURRENT_LANG, LOCK_SCREEN, TRANSLATE_URL) and the translation of answers.
 */
public class AppPreferences {

    /**
     * The default used when the TRANSLATE_URL setting is not stored.
     */
    public static final String TRANSLATE_URL = "https://translate.googleapis.com/translate_a/single";

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The translate endpoint, the address before '?'; the setting TRANSLATE_URL points it elsewhere.
     */
    public static String getTranslateUrl(Context context) {
        return getPreferences(context).getString("TRANSLATE_URL", TRANSLATE_URL);
    }

    public static boolean isLockScreenEnabled(Context context) {
        return getPreferences(context).getBoolean("LOCK_SCREEN", false);
    }

    /**
     * Shows text translated into lang in view: the saved translation if there is one, unless
     * skipSaved, else the online one, which is saved for next time.
     */
    public static void translate(final String text, final TextView view, final String lang, boolean skipSaved) {
        // Passing null here skips the lookup, which forces the online path.
        String saved = skipSaved ? null : TranslationDao.getTranslation(text, lang);
        if (saved != null) {
            show(view, saved);
            return;
        }
        // The source language is fixed to English and lang goes straight into the query string.
        // The text itself is sent as the q parameter through RequestParams, which encodes it.
        String url = getTranslateUrl(view.getContext()) + "?client=gtx&sl=en&tl=" + lang + "&dt=t";
        // Only the JSONArray success callback is overridden. On a failure, or a reply that is not
        // an array, nothing is saved and the view keeps its current content and visibility.
        new AsyncHttpClient().get(url, new RequestParams("q", text), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                String translated = joinSegments(response);
                Translate translate = new Translate();
                translate.setLang(lang);
                translate.setTextEn(text);
                translate.setTextTranslate(translated);
                // A row is saved for every online result, including when skipSaved passed over an
                // existing saved translation for the same text and lang.
                translate.save();
                show(view, translated);
            }
        });
    }

    /**
     * The first element of the response is an array of segments, and each segment's first string
     * is a piece of the translation. The pieces are joined in order. If parsing fails midway,
     * whatever was appended so far is still returned.
     */
    public static String joinSegments(JSONArray response) {
        // For example, [[["Bonjour ","Hello "],["le monde","world"]]] gives "Bonjour " followed by
        // "le monde", which is "Bonjour le monde". The second string of each segment is ignored.
        StringBuilder builder = new StringBuilder();
        try {
            JSONArray array = response.getJSONArray(0);
            for (int i = 0; i < array.length(); i++) {
                builder.append(array.getJSONArray(i).getString(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Also makes the view visible, so callers can keep it hidden until a translation exists.
     */
    private static void show(TextView view, String translation) {
        view.setText(translation);
        view.setVisibility(View.VISIBLE);
    }
}
