/*
 * Drives MainActivity under Robolectric through each settings screen as a user would, then checks
 * what the screens write to App.prefs and the speech they request. Speech requests are read as
 * started services carrying a "msg" extra. Every screen opens through showFragment, and idle()
 * follows before the fragment is fetched from the container. The screens share one activity and
 * the app-wide preferences. nextSpeech consumes one recorded service per call, so its reads must
 * follow the order in which the screens start services.
 */
package app.settings;

import static app.settings.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.MainActivity;
import smartroid.pronouncewhoiscalling.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, and idle() then lets posted
        // work run so the first screen is in place before any test step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T open(String name) {
        activity.showFragment(name);
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    String nextSpeech() {
        // Each call removes the next recorded service start. When none is left,
        // getNextStartedService returns null and this line throws, which is why the test that
        // expects no speech calls getNextStartedService directly.
        return shadowOf(activity).getNextStartedService().getStringExtra("msg");
    }

    /** Picks an item as the spinner's user would: selection, then the screen's listener. */
    static void pick(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        // The screen's listener is called directly so its handler runs now, with a null view and
        // the position also passed as the id; the handler must not depend on the view.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void settingsScreensStoreTheirChoicesAndPlayTheirExamples() {
        // commit writes synchronously, so the stored engine and language are in place before the
        // TTS screen opens and selects "en_US" in its language spinner.
        App.editor.putString("TTS_ENGINE", "engine").putString("LOCAL_LANGUGE", "en_US").commit();
        TtsOptionsFragment tts = open("TTsOptionsFragment");
        assertEquals("en_US", tts.availableLanguagesSpinner.getSelectedItem());
        tts.francoNamesCheck.performClick();
        assertTrue(App.prefs.getBoolean("ENABLE_FRANCO_NAMES", false));
        // Picking speed position 4 stores 4 as-is and also plays the sample sentence, which the
        // next read consumes.
        pick(tts.speedSpinner, 4);
        assertEquals(4, App.prefs.getInt("TTS_SPEED2", 0));
        assertEquals("test Ahmed is calling", nextSpeech());

        RepeatingFragment repeating = open("RepeatingFragment");
        pick(repeating.repeatingNumbersSpinner, 2);
        pick(repeating.timeBetweenSpinner, 0);
        // The stored values are one more than the picked positions: position 2 stores 3
        // repetitions, and position 0 stores 1 for the time between them.
        assertEquals(3, App.prefs.getInt("NUMBER_OF_REPEATING", 0));
        assertEquals(1, App.prefs.getInt("TIME_BETWEEN_REPEATING", 0));
        repeating.exampleButton.performClick();
        assertEquals("1234", nextSpeech());

        VolumeSettingsFragment volume = open("VolumeSettingsFragment");
        // The volume controls stay hidden until lowering the volume is switched on, and one click
        // on the check shows them.
        assertEquals(View.GONE, volume.settingsLayout.getVisibility());
        volume.lowerVolumeCheck.performClick();
        assertEquals(View.VISIBLE, volume.settingsLayout.getVisibility());
        assertTrue(App.prefs.getBoolean("LOWER_VOLUME", false));
        // Turning the option on also stores the level bar's current progress as SPEECH_LEVEL.
        assertEquals(volume.speechLevelBar.getProgress(), App.prefs.getInt("SPEECH_LEVEL", -1));
        volume.exampleButton.performClick();
        assertEquals("test 1 2 3 4 5", nextSpeech());
        // The example button toggles: the first click plays the sample and the second sends
        // "stop".
        volume.exampleButton.performClick();
        assertEquals("stop", nextSpeech());

        UserActionsSettingsFragment actions = open("UserActionsSettingsFragment");
        actions.silentModeCheck.performClick();
        actions.unsavedNumberCheck.performClick();
        assertTrue(App.prefs.getBoolean("SILENT_MODE", false));
        // After one click the unsaved-numbers option reads false even with a default of true, so
        // the click stored false.
        assertFalse(App.prefs.getBoolean("SAY_UNSAVED_NUMBERS2", true));
        pick(actions.languageSpinner, 2);
        // Interface language position 2 stores "ar" and position 0 stores "no".
        assertEquals("ar", App.prefs.getString("spInterfaceLangauge", ""));
        pick(actions.languageSpinner, 0);
        assertEquals("no", App.prefs.getString("spInterfaceLangauge", ""));

        DiagnosticFragment diagnostics = open("DiagonasticFragment");
        diagnostics.ttsExampleView.performClick();
        assertEquals("test 1 2 3 4", nextSpeech());
        diagnostics.ttsCheckView.performClick();
        Intent check = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // The check result is delivered by hand with the fragment's own requestCode and null data.
        // A passed check must show a dialog whose message is the engine-test string.
        diagnostics.onActivityResult(diagnostics.requestCode, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        idle();
        assertEquals(activity.getString(R.string.diagonastic_ttsEngineTest),
                ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        AboutFragment about = open("AboutFragment");
        TextView version = about.getView().findViewById(R.id.about_tv_version);
        assertTrue(version.getText().toString().startsWith("Version "));
        about.getView().findViewById(R.id.about_share_facebook).performClick();
        // The share intent is recorded on the application's shadow, not on the activity's.
        assertEquals(Intent.ACTION_SEND, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    @Config(shadows = MainScreenTest.EngineWithLanguages.class)
    public void theVoiceCheckShowsTheStoredLanguageQuietlyAndReleasesTheEngineItReplaces() {
        App.editor.putString("LOCAL_LANGUGE", "fr_FR").commit();
        TtsOptionsFragment tts = open("TTsOptionsFragment");
        // Two results in a row make the screen create two engines. The first must be shut down
        // once the second replaces it.
        tts.onActivityResult(99, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        TextToSpeech first = tts.tts;
        tts.onActivityResult(99, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertTrue(shadowOf(first).isShutdown());
        // Only the current engine's init listener is fired. On success the spinner must select the
        // display name of the stored fr_FR locale.
        shadowOf(tts.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertEquals(Locale.FRANCE.getDisplayName(), tts.availableLanguagesSpinner.getSelectedItem());
        // Restoring the stored language during init must not start any speech service.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void resetClearsEverySettingButTheUseCount() {
        // The use count and one ordinary setting are stored first, so the reset can be seen to
        // keep the first and remove the second.
        App.editor.putInt("spUseCount", 7).putBoolean("SILENT_MODE", true).commit();
        DiagnosticFragment diagnostics = open("DiagonasticFragment");
        diagnostics.resetSettingsView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(7, App.prefs.getInt("spUseCount", 0));
        assertFalse(App.prefs.contains("SILENT_MODE"));
        // After the reset, DIRTY_SETTINGS is set to true.
        assertTrue(App.prefs.getBoolean("DIRTY_SETTINGS", false));
    }
}
