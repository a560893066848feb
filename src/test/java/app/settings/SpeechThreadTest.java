/*
 * Checks the text SpeachService speaks for a call, using SpeakCallerTest helpers: contact adds a
 * phone entry, speak runs the service for a number or a text, and spoken lists what was said.
 * setUp registers PhoneDataProvider as the contacts authority and stores two repetitions one
 * second apart. With that setting, a spoken call holds its text twice.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static smartroid.pronouncewhoiscalling.SpeakCallerTest.contact;
import static smartroid.pronouncewhoiscalling.SpeakCallerTest.speak;
import static smartroid.pronouncewhoiscalling.SpeakCallerTest.spoken;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import phone.PhoneDataProvider;
import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.SpeachService;

@RunWith(RobolectricTestRunner.class)
public class SpeechThreadTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PhoneDataProvider.class, "com.android.contacts");
        // Two repetitions are why the expected lists hold the same text twice.
        App.editor.putInt("NUMBER_OF_REPEATING", 2).putInt("TIME_BETWEEN_REPEATING", 1).commit();
    }

    @Test
    public void unknownNumbersAreSpokenDigitByDigitOnlyWhenAllowed() throws Exception {
        App.editor.putBoolean("ENABLE_ARABIC_NAMES", false).commit();
        SpeachService service = speak("5550100");
        assertTrue(service.unknownNumber);
        // Each digit is followed by a space, the last one included, so "5550100" becomes seven
        // digit-space pairs.
        assertEquals(Arrays.asList("5 5 5 0 1 0 0 ", "5 5 5 0 1 0 0 "), spoken(service));
        assertEquals("5 5 5 1 2 3 4 5 6 7 ", spoken(speak("5551234567")).get(0));

        App.editor.putBoolean("SAY_UNSAVED_NUMBERS2", false).commit();
        // With SAY_UNSAVED_NUMBERS2 false, an unknown number produces no speech at all.
        assertEquals(Collections.emptyList(), spoken(speak("5550100")));
    }

    @Test
    public void wizardModeSpeaksTheTextWithoutLookupEvenWithTheAppOff() throws Exception {
        contact("Ahmed Ali", "1234");
        App.editor.putBoolean("ENABLE_APP", false).commit();
        // A "test " prefix puts the service in wizard mode. The rest is spoken as words even
        // though ENABLE_APP is false and a saved contact has the number 1234.
        SpeachService service = speak("test 1234");
        assertTrue(service.wizardMode);
        assertEquals(Arrays.asList("one thousand two hundred thirty four",
                "one thousand two hundred thirty four"), spoken(service));
    }

    @Test
    public void arabicWordsAreTranslatedWhenListedAndNumbersInNamesSaidAsWords() throws Exception {
        contact("محمد 7 زيزو", "+15550100");
        // The listed Arabic word is replaced, the digit 7 becomes "seven", and the unlisted word
        // is kept as written.
        assertEquals("Mohammed seven زيزو", spoken(speak("+15550100")).get(0));
    }
}
