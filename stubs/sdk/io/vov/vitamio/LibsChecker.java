/*
 * Stand-in for the Vitamio video player's check for its native libraries. Written for this
 * project from the way the app calls it; no video renderer is rebuilt (see widget.VideoView).
 */
package io.vov.vitamio;

import android.app.Activity;

/**
 * Tells whether the player's libraries are ready.
 */
public class LibsChecker {

    private LibsChecker() {
    }

    /** Always true: the stand-in needs no native libraries, so the screen can be laid out. */
    public static boolean checkVitamioLibs(Activity activity) {
        // Vitamio's own check can answer false and start its library set-up screen.
        return true;
    }
}
