/*
 * Both sounds go through prepare, which builds a MediaPlayer from a raw resource URI and starts
 * asynchronous preparation. Callers must attach their OnPreparedListener to the returned player
 * and release it when done.
 */
package minh095.vocabulary.toeicpractice.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import minh095.vocabulary.toeicpractice.R;

/**
 * The answer sounds. Each player is still preparing when it is returned, so the caller's
 * OnPreparedListener, set after the call, hears when it is ready.
 */
public class SoundPlayer {

    public static MediaPlayer getCorrectSound(Context context) {
        return prepare(context, R.raw.correct);
    }

    public static MediaPlayer getWrongSound(Context context) {
        return prepare(context, R.raw.wrong);
    }

    private static MediaPlayer prepare(Context context, int sound) {
        MediaPlayer player = new MediaPlayer();
        try {
            // PracticeTestTest registers its media info under a URI of exactly this form, so the
            // two strings must be built the same way.
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + sound));
            // If setDataSource throws, this line never runs, and the returned player never reports
            // prepared.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return player;
    }
}
