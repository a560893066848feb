/*
 * Keeps one fragment container: MainSettingsFragment is added on first creation, and the
 * FragmentCallback methods let fragments swap in a named screen, show an alert or launch an
 * intent. A TTS_CHECK result other than a voice-data pass leads to a dialog asking for more speech
 * data. Creation also builds the navigation full-screen ad and points the shared manager's dialogs
 * at this screen.
 */
package smartroid.pronouncewhoiscalling;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.FullScreenAd;
import app.aftercall.ui.AfterCallSettingsFragment;
import app.settings.AboutFragment;
import app.settings.DiagnosticFragment;
import app.settings.FragmentCallback;
import app.settings.MainSettingsFragment;
import app.settings.RepeatingFragment;
import app.settings.TtsOptionsFragment;
import app.settings.UserActionsSettingsFragment;
import app.settings.VolumeSettingsFragment;
import app.settings.WizardFragment;

/**
 * The launcher screen: the main settings grid, and each settings screen in its place by name.
 */
public class MainActivity extends FragmentActivity implements FragmentCallback {
    /**
     * The request code onActivityResult checks, so an intent started with launchActivity(intent,
     * true, TTS_CHECK) comes back there.
     */
    public static final int TTS_CHECK = 20;
    /** Shows the navigation full-screen ad (type 2) as settings screens open. */
    public FullScreenAd fullScreenAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        fullScreenAd = new FullScreenAd(this, App.appManager, false, false);
        // Skipped on recreation because the fragment manager restores the earlier fragments and
        // back stack itself; adding again would put a second main screen on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MainSettingsFragment(), "MainSettingsFragment").commit();
        }
        // the manager's dialogs use this screen; a pending server message shows on it
        App.appManager.showMessage(this);
        App.appManager.showPendingMessage(this, true);
    }

    /**
     * Names must match the cases exactly, including the spellings TTsOptionsFragment and
     * DiagonasticFragment, and an unknown name returns without changing the screen.
     */
    public void showFragment(String name) {
        Fragment fragment;
        switch (name) {
            case "TTsOptionsFragment": fragment = new TtsOptionsFragment(); break;
            case "AfterCall": fragment = new AfterCallSettingsFragment(); break;
            case "RepeatingFragment": fragment = new RepeatingFragment(); break;
            case "VolumeSettingsFragment": fragment = new VolumeSettingsFragment(); break;
            case "UserActionsSettingsFragment": fragment = new UserActionsSettingsFragment(); break;
            case "DiagonasticFragment": fragment = new DiagnosticFragment(); break;
            case "WizardFragment": fragment = new WizardFragment(); break;
            case "AboutFragment": fragment = new AboutFragment(); break;
            default: return;
        }
        // Replacing and adding to the back stack under the same name lets Back return to the
        // screen shown before.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, name).addToBackStack(name).commit();
    }

    public void launchActivity(Intent intent, boolean forResult, int code) {
        if (forResult) {
            startActivityForResult(intent, code);
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than CHECK_VOICE_DATA_PASS counts as a failure, including a cancelled
        // check.
        if (requestCode == TTS_CHECK && resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            onWrongAnswer();
        }
    }

    @Override
    public void openSettingsFragment(String settingsFragmentName) {
        showFragment(settingsFragmentName);
    }

    @Override
    public void showDialog(int imageN, int title, String message, int positiveButton, String tag) {
        // The positive button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setIcon(imageN).setTitle(title).setMessage(message)
                .setPositiveButton(positiveButton, null).show();
    }

    /** The speech engine check failed: ask for the engine's voice data. */
    @Override
    public void onWrongAnswer() {
        showDialog(R.drawable.wong, R.string.installTTS_title,
                getString(R.string.tts_settings_installMoreTTS_message), R.string.ok, null);
    }
}
