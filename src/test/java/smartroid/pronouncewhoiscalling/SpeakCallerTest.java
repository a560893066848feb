package smartroid.pronouncewhoiscalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.PhoneDataProvider;

@RunWith(RobolectricTestRunner.class)
public class SpeakCallerTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PhoneDataProvider.class, "com.android.contacts");
        App.editor.putInt("NUMBER_OF_REPEATING", 2).putInt("TIME_BETWEEN_REPEATING", 1).commit();
    }

    public static void contact(String name, String number) {
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, 1);
        phone.put(Phone.DISPLAY_NAME, name);
        phone.put(Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, phone);
    }

    /** Sends a phone-state broadcast and returns the intent the receivers sent to SpeachService. */
    public static Intent phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Runs SpeachService on the message and returns it once its speech thread has ended. */
    public static SpeachService speak(String msg) throws InterruptedException {
        SpeachService service = Robolectric.buildService(SpeachService.class,
                new Intent().putExtra("msg", msg)).create().startCommand(0, 1).get();
        if (service.speechThread != null) {
            service.speechThread.join(10000);
        }
        return service;
    }

    public static List<String> spoken(SpeachService service) {
        return shadowOf(service.tts).getSpokenTextList();
    }

    @Test
    public void ringingSpeaksTheCallersNameEachRepeatAndAnsweringStopsIt() throws Exception {
        contact("Ahmed Ali", "+15550100");
        Intent ringing = phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550100");
        assertEquals("+15550100", ringing.getStringExtra("msg"));
        SpeachService service = speak(ringing.getStringExtra("msg"));
        assertEquals(Arrays.asList("Ahmed Ali", "Ahmed Ali"), spoken(service));
        assertFalse(SpeachService.isSpeaking);

        Intent answered = phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+15550100");
        assertEquals("stop", answered.getStringExtra("msg"));
        service.onStartCommand(answered, 0, 2);
        assertTrue(service.stopRequested);
        assertTrue(shadowOf(service.tts).isStopped());
    }

    @Test
    public void nothingIsSpokenWhileTheAppIsOffOrTheRingerSilentUnlessSilentModeIsOn() throws Exception {
        contact("Ahmed Ali", "+15550100");
        App.editor.putBoolean("ENABLE_APP", false).commit();
        assertNull(speak("+15550100").speechThread);

        App.editor.putBoolean("ENABLE_APP", true).commit();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(speak("+15550100").speechThread);

        App.editor.putBoolean("SILENT_MODE", true).commit();
        assertEquals(Arrays.asList("Ahmed Ali", "Ahmed Ali"), spoken(speak("+15550100")));
    }
}
