/*
 * Runs MainActivity under Robolectric and checks the screens shown in fragment_container. These
 * are the wizard shown first, the main settings screen beneath it, the screens its buttons open,
 * and how the wizard pages store their choices in App.prefs. start builds a fresh activity for
 * each test and stop tears it down. idle runs the work posted to the main looper after each step
 * that changes fragments. recreate swaps in the new activity and fragment manager, so tests that
 * rebuild the activity work through those fields.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.aftercall.ui.AfterCallSettingsFragment;
import jc.aftercall.Calls;
import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.MainActivity;
import smartroid.pronouncewhoiscalling.R;
import smartroid.pronouncewhoiscalling.SpeakCallerTest;
import smartroid.pronouncewhoiscalling.SpeachService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    FragmentManager fm;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
        // The first fragment transactions are posted, so the looper is idled before a test looks
        // at the container.
        idle();
    }

    @After
    public void stop() {
        // Each test's activity goes through pause, stop and destroy before the next test builds
        // another.
        controller.pause().stop().destroy();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment shown() {
        return fm.findFragmentById(R.id.fragment_container);
    }

    MainSettingsFragment main() {
        // Popping everything down to the bottom of the back stack leaves the main settings screen
        // in the container, whatever a test opened on top of it.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return (MainSettingsFragment) shown();
    }

    @Test
    public void mainScreenOpensTheWizardThenEachScreenByNameTogglesTheAppAndLinksThePolicy() {
        // The wizard is on top at first; main() pops it to reach the main screen.
        assertTrue(shown() instanceof WizardFragment);
        MainSettingsFragment main = main();
        TextView toggle = main.onOffToggle;
        assertEquals("On", toggle.getText().toString());

        toggle.performClick();
        // Switching the app off stores false under ENABLE_APP and disables the repeating screen's
        // button, while the after-call button stays enabled.
        assertEquals("Off", toggle.getText().toString());
        assertFalse(App.prefs.getBoolean("ENABLE_APP", true));
        assertFalse(main.getView().findViewById(R.id.button_RepeatingFragment).isEnabled());
        assertTrue(main.getView().findViewById(R.id.button_after_call_fragment).isEnabled());
        // The activity has started a text-to-speech data check for a result.
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        toggle.performClick();
        assertTrue(App.prefs.getBoolean("ENABLE_APP", false));

        int[] buttons = {R.id.button_TTsOptionsFragment, R.id.button_after_call_fragment,
                R.id.button_RepeatingFragment, R.id.button_VolumeSettingsFragment,
                R.id.button_UserActionsSettingsFragment, R.id.button_diagonasticFragment,
                R.id.button_wizard, R.id.button_like_facebook};
        Class<?>[] screens = {TtsOptionsFragment.class, AfterCallSettingsFragment.class,
                RepeatingFragment.class, VolumeSettingsFragment.class,
                UserActionsSettingsFragment.class, DiagnosticFragment.class, WizardFragment.class,
                AboutFragment.class};
        // buttons[i] opens screens[i]; main() goes back to the main screen before each click, and
        // idle runs the replace transaction.
        for (int i = 0; i < buttons.length; i++) {
            main().getView().findViewById(buttons[i]).performClick();
            idle();
            assertEquals(screens[i], shown().getClass());
            assertTrue(shown().getView() != null);
        }
        main().getView().findViewById(R.id.button_privacy_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the action and the https scheme are checked, not the full address.
        assertTrue(policy.getDataString().startsWith("https://"));
    }

    @Test
    public void wizardPagesMoveOnStoreTheirChoicesAndEndOnTheAboutScreen() {
        WizardFragment wizard = (WizardFragment) shown();
        ViewPager pager = wizard.pager;
        // The wizard has five pages, and the first is the about screen.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(wizard.pages.get(0) instanceof AboutFragment);

        pager.setCurrentItem(1);
        idle();
        LanguageFragment language = (LanguageFragment) wizard.pages.get(1);
        language.francoNamesCheck.performClick();
        assertFalse(App.prefs.getBoolean("ENABLE_FRANCO_NAMES", true));
        // The next button moves the pager from page 1 to 2 without any idling.
        language.getView().findViewById(R.id.nextButton).performClick();
        assertEquals(2, pager.getCurrentItem());
        idle();

        ShakeChoiceFragment shake = (ShakeChoiceFragment) wizard.pages.get(2);
        // The no button stores its choice and moves the pager on by itself.
        shake.noButton.performClick();
        assertFalse(App.prefs.getBoolean("SHAKE_SILENT", true));
        assertEquals(3, pager.getCurrentItem());
        idle();

        // after-call is on and overlays are not allowed: the permission dialog, then "not now"
        // turns after-call off and the page moves on
        ShadowSettings.setCanDrawOverlays(false);
        OverlayPermissionFragment overlay = (OverlayPermissionFragment) wizard.pages.get(3);
        View yes = overlay.getView().findViewById(R.id.wizard_yes);
        yes.performClick();
        idle();
        // The dialog is found by the tag it was shown with.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("MyDialogFragmentTag");
        dialog.getDialog().findViewById(R.id.bNotNow).performClick();
        idle();
        assertFalse(App.prefs.getBoolean("SACS", true));
        // A second yes click, with SACS now false, moves the pager to the last page.
        yes.performClick();
        assertEquals(4, pager.getCurrentItem());
        idle();

        wizard.pages.get(4).getView().findViewById(R.id.finishButton).performClick();
        idle();
        // Finishing stores true under wc and replaces the wizard with the about screen.
        assertTrue(App.prefs.getBoolean("wc", false));
        assertTrue(shown() instanceof AboutFragment);
    }

    /** A speech engine that reports the languages a phone's would; Robolectric's reports none. */
    @Implements(TextToSpeech.class)
    public static class EngineWithLanguages extends ShadowTextToSpeech {
        @Implementation
        protected Set<Locale> getAvailableLanguages() {
            // These three locales become the spinner's choices, and the test expects index 2 to be
            // France.
            return new HashSet<>(Arrays.asList(new Locale("ar", "EG"), Locale.FRANCE, Locale.US));
        }
    }

    @Test
    @Config(shadows = EngineWithLanguages.class)
    public void wizardPreselectsThePhonesLanguageAndItsChoiceSpeaksTheNextCall() throws Exception {
        WizardFragment wizard = (WizardFragment) shown();
        wizard.pager.setCurrentItem(1);
        idle();
        LanguageFragment language = (LanguageFragment) wizard.pages.get(1);
        // The voice-data result is delivered by hand, which leaves the fragment with a
        // textToSpeech whose init listener the test then fires with SUCCESS.
        language.onActivityResult(99, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        shadowOf(language.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        // The spinner items are the locales' display names, so the selection is compared with one.
        assertEquals(Locale.US.getDisplayName(), language.languageSpinner.getSelectedItem());

        SettingsScreensTest.pick(language.languageSpinner, 2);
        assertEquals(Locale.FRANCE.getDisplayName(), language.languageSpinner.getSelectedItem());
        // The choice is stored in Locale's toString form, fr_FR for France.
        assertEquals("fr_FR", App.prefs.getString("LOCAL_LANGUGE", ""));
        idle();
        Calls.setUp();
        SpeakCallerTest.contact("Ahmed Ali", Calls.NUMBER);
        // A ringing call for a saved contact then goes through SpeachService, whose engine must be
        // set to the stored French locale.
        SpeachService service = SpeakCallerTest.speak(
                SpeakCallerTest.phoneState(Calls.RINGING, Calls.NUMBER).getStringExtra("msg"));
        assertEquals(Locale.FRANCE, shadowOf(service.tts).getCurrentLanguage());
    }

    void recreate() {
        // recreate() replaces the activity instance, so activity and fm are read again rather than
        // kept from the destroyed one.
        controller.recreate();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
        idle();
    }

    @Test
    public void aRecreatedActivityRestoresTheWizardPagesAndTheirButtonsStillWork() {
        ((WizardFragment) shown()).pager.setCurrentItem(3);
        idle();
        recreate();
        ViewPager pager = ((WizardFragment) shown()).pager;
        // The pager comes back on page 3 after recreation.
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(2);
        ((ShakeChoiceFragment) pager.getAdapter().instantiateItem(pager, 2)).noButton.performClick();
        assertEquals(3, pager.getCurrentItem());
        ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView()
                .findViewById(R.id.finishButton).performClick();
        idle();
        assertTrue(shown() instanceof AboutFragment);
    }

    @Test
    public void aRecreatedActivityRebuildsTheSettingsScreenShown() {
        for (String name : new String[]{"TTsOptionsFragment", "RepeatingFragment",
                "VolumeSettingsFragment", "UserActionsSettingsFragment"}) {
            // showFragment tags each screen with the name it was given, and that tag identifies
            // the rebuilt screen after recreation.
            activity.showFragment(name);
            idle();
            recreate();
            assertEquals(name, shown().getTag());
            assertTrue(shown().getView() != null);
        }
    }

    @Test
    public void turningThePhoneKeepsTheActivityAndTheWizard() {
        WizardFragment wizard = (WizardFragment) shown();
        Configuration sideways = new Configuration(activity.getResources().getConfiguration());
        sideways.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric recreates the activity unless it handles the change itself, so the identity
        // checks below show that the rotation keeps the same MainActivity and wizard.
        controller.configurationChange(sideways);
        idle();
        assertTrue(controller.get() == activity);
        assertTrue(shown() == wizard);
    }
}
