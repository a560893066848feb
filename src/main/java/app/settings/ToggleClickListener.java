/*
 * Flips the main screen's enabled flag and redraws the toggle and menu buttons. It saves
 * ENABLE_APP and sets DIRTY_SETTINGS so that speech settings are reloaded, then launches the TTS
 * voice-data check, ignoring a missing handler activity.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import smartroid.pronouncewhoiscalling.App;

public class ToggleClickListener implements View.OnClickListener {
    public final MainSettingsFragment fragment;
    public ToggleClickListener(MainSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The flag is flipped before refreshToggle, which reads it to choose the on or off look.
        fragment.appEnabled = !fragment.appEnabled;
        fragment.refreshToggle();
        App.prefs.edit().putBoolean("DIRTY_SETTINGS", true).commit();
        App.prefs.edit().putBoolean("ENABLE_APP", fragment.appEnabled).commit();
        // ask the TTS engine to check its voice data
        try {
            Intent intent = new Intent();
            intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            fragment.mainActivity.launchActivity(intent, true, 20);
        } catch (ActivityNotFoundException e) {
        }
    }
}
