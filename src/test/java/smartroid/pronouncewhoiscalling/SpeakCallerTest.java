/*
 * Runs the speaking path from a phone broadcast to text-to-speech under Robolectric. phoneState
 * sends a phone-state broadcast and collects the service intent that the app's receivers started.
 * speak runs SpeachService on a message and waits for its speech thread, and spoken reads what the
 * shadow text-to-speech engine received. The tests check that a ringing number is spoken as the
 * contact's name. They also check that preferences and the ringer mode can keep the service quiet
 * and that answering or shaking the phone stops it.
 */
package smartroid.pronouncewhoiscalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

import jc.aftercall.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SpeakCallerTest {

    @Before
    public void setUp() {
        Calls.setUp();
        // Two repeats make a successful run speak the name twice, which is what the spoken-list
        // assertions expect.
        App.editor.putInt("NUMBER_OF_REPEATING", 2).putInt("TIME_BETWEEN_REPEATING", 1).commit();
    }

    public static void contact(String name, String number) {
        // Every contact made here gets id 1 and the mobile type.
        Calls.contact(1, name, number, Phone.TYPE_MOBILE, null);
    }

    /** Sends a phone-state broadcast and returns the intent the receivers sent to SpeachService. */
    public static Intent phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        Calls.app().sendBroadcast(intent);
        // The broadcast is delivered on the main looper, which Robolectric leaves paused until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns and gives null if no service was
        // started, so each call sees only services started since the previous call.
        return shadowOf(Calls.app()).getNextStartedService();
    }

    /** Runs SpeachService on the message and returns it once its speech thread has ended. */
    public static SpeachService speak(String msg) throws InterruptedException {
        SpeachService service = Robolectric.buildService(SpeachService.class,
                new Intent().putExtra("msg", msg)).create().startCommand(0, 1).get();
        if (service.speechThread != null) {
            // Waits at most ten seconds, so a hung speech thread lets the test go on and fail on
            // its assertions instead of blocking.
            service.speechThread.join(10000);
        }
        return service;
    }

    public static List<String> spoken(SpeachService service) {
        return shadowOf(service.tts).getSpokenTextList();
    }

    @Test
    public void ringingSpeaksTheCallersNameEachRepeatAndAnsweringStopsIt() throws Exception {
        contact("Ahmed Ali", Calls.NUMBER);
        Intent ringing = phoneState(Calls.RINGING, Calls.NUMBER);
        // The receiver passes the raw number rather than the name; the next assertion shows that
        // SpeachService looks up Ahmed Ali itself.
        assertEquals(Calls.NUMBER, ringing.getStringExtra("msg"));
        SpeachService service = speak(ringing.getStringExtra("msg"));
        assertEquals(Arrays.asList("Ahmed Ali", "Ahmed Ali"), spoken(service));
        assertFalse(SpeachService.isSpeaking);

        // Answering sends "stop" in the same msg extra, and the running service receives it
        // through a second onStartCommand with start id 2.
        Intent answered = phoneState(Calls.OFFHOOK, Calls.NUMBER);
        assertEquals("stop", answered.getStringExtra("msg"));
        service.onStartCommand(answered, 0, 2);
        assertTrue(service.stopRequested);
        assertTrue(shadowOf(service.tts).isStopped());
    }

    @Test
    public void nothingIsSpokenWhileTheAppIsOffOrTheRingerSilentUnlessSilentModeIsOn() throws Exception {
        contact("Ahmed Ali", Calls.NUMBER);
        App.editor.putBoolean("ENABLE_APP", false).commit();
        // With the app disabled, no speech thread is started.
        assertNull(speak(Calls.NUMBER).speechThread);

        App.editor.putBoolean("ENABLE_APP", true).commit();
        Calls.app().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // A silent ringer alone also keeps the service quiet.
        assertNull(speak(Calls.NUMBER).speechThread);

        // SILENT_MODE makes the service speak despite the silent ringer, still twice.
        App.editor.putBoolean("SILENT_MODE", true).commit();
        assertEquals(Arrays.asList("Ahmed Ali", "Ahmed Ali"), spoken(speak(Calls.NUMBER)));
    }

    @Test
    public void aShakeStopsTheSpeechWhenShakeToSilenceIsOn() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(accelerometer).setMaximumRange(20);
        // The service can listen for shakes only if the sensor manager reports an accelerometer;
        // its maximum range of 20 matches the x value of the shake below.
        shadowOf(Calls.app().getSystemService(SensorManager.class)).addSensor(accelerometer);
        App.editor.putBoolean("SHAKE_SILENT", true).commit();
        SpeachService service = speak("test Ahmed");

        // Readings go straight to onSensorChanged: gravity alone (9.8 on z) must not stop the
        // speech, while adding 20 on x must.
        service.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        assertFalse(service.stopRequested);
        service.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 0, 9.8f}).build());
        assertTrue(service.stopRequested);
        assertTrue(shadowOf(service.tts).isStopped());
    }
}
