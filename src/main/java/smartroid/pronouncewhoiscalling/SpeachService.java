/*
 * Every start command first stops any current speech. For a number or test text it then starts a
 * SpeechThread whose finally calls finishSpeaking, which stops the ringtone in test mode, removes
 * the sensor listener and applies the after-speech volumes. loadSettings runs in onCreate, reads
 * the shared preferences and creates or replaces the TextToSpeech engine when the chosen engine
 * changes. A shake seen by the sensor listener calls stopSpeaking.
 */
package smartroid.pronouncewhoiscalling;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

import app.settings.SpeechThread;

/**
 * Speaks the caller. The "msg" extra is "stop", "test <text>" (speak the text with the ringtone,
 * no lookup) or the ringing number.
 */
public class SpeachService extends Service implements SensorEventListener, TextToSpeech.OnInitListener {
    /**
     * Static and volatile so it is seen across threads. It is set true when a speech thread starts
     * and false by stopSpeaking and finishSpeaking.
     */
    public static volatile boolean isSpeaking = false;

    public Context context;
    public SharedPreferences prefs;
    public AudioManager audioManager;
    public TextToSpeech tts;
    public String engine = "";
    public Ringtone ringtone;
    public SpeechThread speechThread;

    /**
     * Volatile because stopSpeaking can set it while a speech thread is running.
     */
    public volatile boolean stopRequested;
    public boolean unknownNumber;
    public String currentNumber;
    public boolean wizardMode;

    public boolean speakUnknownNumbers = true;
    public boolean convertFranco;
    public boolean translateArabic = true;
    public Locale ttsLocale = Locale.getDefault();
    public int secondsBeforeTalking = 0;
    public int secondsBetweenRepeats = 4;
    public int repeatCount = 5;
    /**
     * Milliseconds the first utterance took, measured in onDone; 0 means not measured yet, and
     * each new command resets it.
     */
    public int extraDelay = 0;
    public long speakStartTime;

    public boolean useSensor;
    /**
     * onSensorChanged lowers it to half the sensor's maximum range whenever it is above that
     * range.
     */
    public float sensorMaxRange;
    public float sensorThreshold;

    /** Levels while speaking (100 leaves a stream as it is) and after speaking. */
    public boolean changeVolume;
    public int ringStream = AudioManager.STREAM_RING;
    public int speechStream = AudioManager.STREAM_NOTIFICATION;
    public int ringVolume = 100;
    public int speechVolume = 100;
    public int afterRingVolume = 100;
    public int afterSpeechVolume = 100;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // App.onCreate runs before any service is created, so App.prefs is already set here.
        prefs = App.prefs;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        loadSettings();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing msg extra does nothing.
        String msg = intent == null ? null : intent.getStringExtra("msg");
        if (msg == null) {
            return START_NOT_STICKY;
        }
        // Every command, stop included, first halts the engine and the ringtone, so a new ring
        // cuts off the previous speech.
        stopSpeaking();
        if (msg.equals("stop")) {
            return START_NOT_STICKY;
        }
        wizardMode = msg.startsWith("test ");
        // Removes the five characters of "test " to get the text to speak.
        String text = wizardMode ? msg.substring(5) : msg;
        if (!wizardMode) {
            // nothing is said while the app is off, nor while the ringer is silent unless allowed
            if (!prefs.getBoolean("ENABLE_APP", true)) {
                return START_NOT_STICKY;
            }
            // Vibrate and silent ringer modes block speech unless SILENT_MODE is true.
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL
                    && !prefs.getBoolean("SILENT_MODE", false)) {
                return START_NOT_STICKY;
            }
        }
        isSpeaking = true;
        extraDelay = 0;
        // The thread wraps super.run in try/finally, so cleanup also runs when speaking throws.
        speechThread = new SpeechThread(this, text) {
            @Override
            public void run() {
                try {
                    super.run();
                } finally {
                    finishSpeaking(this);
                }
            }
        };
        speechThread.start();
        return START_NOT_STICKY;
    }

    /** Reads what the settings screens wrote and applies it to the speech engine. */
    public void loadSettings() {
        repeatCount = prefs.getInt("NUMBER_OF_REPEATING", 5);
        secondsBetweenRepeats = prefs.getInt("TIME_BETWEEN_REPEATING", 4);
        secondsBeforeTalking = prefs.getInt("TIME_BEFORE_TALKING", 0);
        speakUnknownNumbers = prefs.getBoolean("SAY_UNSAVED_NUMBERS2", true);
        useSensor = prefs.getBoolean("SHAKE_SILENT", false);
        translateArabic = prefs.getBoolean("ENABLE_ARABIC_NAMES", true);
        convertFranco = prefs.getBoolean("ENABLE_FRANCO_NAMES", false);
        changeVolume = prefs.getBoolean("LOWER_VOLUME", false);
        speechVolume = prefs.getInt("SPEECH_LEVEL", 100);
        ringVolume = prefs.getInt("DURING_SPEAK_RINGTONE_LEVEL", 100);
        afterRingVolume = prefs.getInt("PHONE_RING_LEVEL2", 100);
        afterSpeechVolume = prefs.getInt("PHONE_MEDIA_LEVEL2", 100);

        // An empty value or the Arabic beta entry falls back to the device locale; other values
        // such as "en_US" become tags such as "en-US".
        String language = prefs.getString("LOCAL_LANGUGE", "");
        if (language.length() == 0 || language.equals("Arabic - Beta version")) {
            ttsLocale = Locale.getDefault();
        } else {
            ttsLocale = Locale.forLanguageTag(language.replace('_', '-'));
        }
        String newEngine = prefs.getString("TTS_ENGINE", "");
        // A new engine is built only on the first load or when TTS_ENGINE changes, and the old one
        // is shut down first. An empty name uses the system default engine.
        if (tts == null || !newEngine.equals(engine)) {
            if (tts != null) {
                tts.shutdown();
            }
            engine = newEngine;
            tts = engine.length() > 0 ? new TextToSpeech(this, this, engine) : new TextToSpeech(this, this);
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    // later repeats wait as long as the first one took to say
                    if (extraDelay == 0) {
                        // Measured against speakStartTime, and only the first completion after a
                        // reset is kept.
                        extraDelay = (int) (System.currentTimeMillis() - speakStartTime);
                    }
                }

                @Override
                public void onError(String utteranceId) {
                }
            });
        }
        // Covers an engine that is already running; for a new engine onInit sets the language
        // again once it reports success.
        tts.setLanguage(ttsLocale);
        // speed positions 0..4 give rates 0.5..1.5; pitch values 3..9 give 0.6..1.8
        tts.setSpeechRate(0.5f + 0.25f * prefs.getInt("TTS_SPEED2", 2));
        // The default of 5 gives the normal pitch of 1.0.
        tts.setPitch(prefs.getInt("TTS_PITCH2", 5) / 5f);
        // Marks the stored settings as applied, and commit writes synchronously.
        prefs.edit().putBoolean("DIRTY_SETTINGS", false).commit();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(ttsLocale);
        }
    }

    public void stopSpeaking() {
        stopRequested = true;
        if (tts != null) {
            tts.stop();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        isSpeaking = false;
    }

    /** Called by the speech thread when it ends: ringtone and sensor off, after-speech levels. */
    public void finishSpeaking(SpeechThread thread) {
        // Ignores a thread that a newer command has replaced, so an old thread ending late cannot
        // undo the new command's state.
        if (speechThread != thread) {
            return;
        }
        // Only test mode stops the ringtone here; on a real call it is stopped only by
        // stopSpeaking.
        if (wizardMode && ringtone != null) {
            ringtone.stop();
        }
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        if (changeVolume) {
            // Any exception from setStreamVolume is swallowed, so cleanup still goes on to clear
            // isSpeaking.
            try {
                if (afterRingVolume != 100) {
                    audioManager.setStreamVolume(ringStream, afterRingVolume, 0);
                }
                if (afterSpeechVolume != 100) {
                    audioManager.setStreamVolume(speechStream, afterSpeechVolume, 0);
                }
            } catch (Exception e) {
            }
        }
        isSpeaking = false;
    }

    /** A shake (acceleration beyond gravity by more than half the sensor's range) stops speaking. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The cap is applied on each event, since a threshold above the range could never be
        // reached.
        if (sensorThreshold > sensorMaxRange) {
            sensorThreshold = sensorMaxRange / 2;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Subtracting gravity makes a phone at rest read near 0: values (0, 0, 19.6) give about
        // 9.8.
        double force = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        if (force > sensorThreshold) {
            App.log("INFO", "SpeachService", "shake " + force);
            stopSpeaking();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Stops speech and shuts the engine down, so it is released together with the service.
        stopSpeaking();
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
