/*
 * Speaks the caller text on a background thread, reading and updating fields held by
 * SpeachService. A run resets the stop and unknown flags and reloads settings if DIRTY_SETTINGS is
 * set. It then resolves the number to a contact name, or in wizard mode uses the text as it is and
 * plays the ringtone. After the configured wait, it may rewrite the name, register the service for
 * accelerometer events and set stream volumes. Last, it queues the name on the service's
 * TextToSpeech repeatedly until the repeat count is reached, the screen stops being interactive or
 * stopRequested is set.
 */
package app.settings;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.ContactsContract.PhoneLookup;
import android.speech.tts.TextToSpeech;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

import numbers.NumberWordConverter;
import util.Formatter;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.SpeachService;
import smartroid.pronouncewhoiscalling.TranslationDatabase;

/**
 * Will speak text.
 */
public class SpeechThread extends Thread{
    public final String text;
    public final SpeachService service;

    public SpeechThread(SpeachService service, String text) {
        super();
        this.service = service;
        this.text = text;
    }

    @Override
    public void run() {
        // Clearing stopRequested first keeps a stop left from an earlier run from cancelling this
        // one; setting it during the run ends the loop below.
        service.stopRequested = false;
        service.unknownNumber = false;
        service.currentNumber = text;
        if (service.prefs.getBoolean("DIRTY_SETTINGS", false)) {
            service.loadSettings();
        }

        String name = "";
        if (service.wizardMode) {
            try {
                name = service.currentNumber;
                // The ringtone is kept on the service and reused by later wizard runs.
                if (service.ringtone == null) {
                    service.ringtone = RingtoneManager.getRingtone(service,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                }

                if (service.ringtone != null) {
                    service.ringtone.play();
                }
            } catch (Exception e) {
                App.log("EXEC", "SpeachService run with ring wiazard", e.toString());
            }
        } else {
            name = service.currentNumber;
            // Looks the number up in contacts; the first matching row's display name replaces the
            // number.
            Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(name));
            Cursor c = service.context.getContentResolver().query(lookupUri, new String[]{
                    "",
                    PhoneLookup.DISPLAY_NAME}, null, null, null);
            try {
                // With no match, the number itself stays as the name and is marked unknown. A
                // query error, including a null cursor, clears the name so the check below returns
                // without speaking.
                if (c.moveToFirst()) {
                    int columnIndexName = c.getColumnIndex(PhoneLookup.DISPLAY_NAME);
                    name = c.getString(columnIndexName);
                    service.unknownNumber = false;
                } else {
                    service.unknownNumber = true;
                }
            } catch (Exception e) {
                name = "";
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        // Nothing is spoken when the name is empty, or when the caller is not a contact and
        // speakUnknownNumbers is off; wizard runs are never unknown, since the flag was reset at
        // the start.
        if (name.length() < 1 ||
                (service.unknownNumber && !service.speakUnknownNumbers)) {
            return; //invalid name
        }
        // Only this thread sleeps: secondsBeforeTalking 3 waits 3000 ms.
        SystemClock.sleep(service.secondsBeforeTalking * 1000);

        if (service.convertFranco || ((service.translateArabic && !service.ttsLocale.getLanguage().equalsIgnoreCase("")))) {
            if (service.unknownNumber) {
                String language = Locale.getDefault().getLanguage();
                if (language.startsWith("")) {
                    try {
                        // A number that fits in an int goes to numberToWords; otherwise its digits
                        // are spelled out. For example, "01234567890" has eleven digits and
                        // exceeds 2147483647, so parseInt throws and spellDigits handles it.
                        Integer.parseInt(name);
                        name = NumberWordConverter.numberToWords(name);
                    } catch (Exception e) {
                       name = NumberWordConverter.spellDigits(name);
                    }
                }
            } else {
                StringBuffer processedName = new StringBuffer();
                // A known name is processed word by word, split on whitespace and rejoined with
                // single spaces, so runs of spaces collapse to one.
                StringTokenizer token = new StringTokenizer(name);
                TranslationDatabase translationDb = null;
                while (token.hasMoreTokens()) {
                    String currentToken = token.nextToken();
                    boolean replaced = false;
                    String replacement = "";
                    try {
                        String language = Locale.getDefault().getLanguage();
                        if (language.startsWith("")) {
                            // A token that parses as an int becomes words, and continue skips the
                            // translation and convertFranco steps, but the separator is still
                            // added first.
                            Integer.parseInt(currentToken);
                            replacement = NumberWordConverter.numberToWords(currentToken);
                            processedName.append(replacement);
                            replaced = true;
                            if (token.hasMoreTokens()) {
                                processedName.append(" ");
                            }
                            continue;
                        }
                    } catch (Exception e) {
                    }

                    if (service.translateArabic) {
                        char[] tokenChars = currentToken.toCharArray();
                        boolean arabic = false;
                        // One character in the Unicode ARABIC block is enough to mark the token,
                        // and the scan stops at that character.
                        for (int j = 0; j < tokenChars.length && !arabic; j++) {
                            if (Character.UnicodeBlock.of(tokenChars[j]) == Character.UnicodeBlock.ARABIC) {
                                arabic = true;
                            }
                        }
                        if (arabic) {
                            try {
                                // The database is opened at the first Arabic token, reused for the
                                // rest of the name and closed after the loop.
                                if (translationDb == null) {
                                    translationDb = new TranslationDatabase(service.context);
                                    translationDb.openDatabase();
                                }
                                currentToken = currentToken.replaceAll("", "");
                                currentToken = currentToken.replaceAll("", "");
                                replacement = translationDb.translate(currentToken);
                                replaced = true;
                            } catch (SQLException e) {
                                App.log("EXEC", "DataBase Exception While Translate", e.toString());
                                e.printStackTrace();
                            } catch (IOException e) {
                                App.log("EXEC", "DataBase Exception While Translate", e.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                    if (service.convertFranco) {
                        // Only tokens holding 2, 3, 5, 6, 7, 8 or 9 are rewritten. The result is
                        // built from currentToken, so it takes precedence over a translation of
                        // the same token.
                        if (currentToken.contains("2")
                                || currentToken.contains("3")
                                || currentToken.contains("5")
                                || currentToken.contains("6")
                                || currentToken.contains("7")
                                || currentToken.contains("8")
                                || currentToken.contains("9")) {
                            replacement = currentToken.replaceAll("2", "aa").replaceAll("3'", "").replaceAll("3", "").replaceAll("5", "").replaceAll("6", "").replaceAll("7'", "").replaceAll("7", "").replaceAll("8", "").replaceAll("9'", "").replaceAll("9", "");
                            App.log("INFO", "Franco Word", currentToken + " = " + replacement);
                            replaced = true;
                        }
                    }
                    if (replaced) {
                        processedName.append(replacement);
                    } else {
                        processedName.append(currentToken);
                    }
                    if (token.hasMoreTokens()) {
                        processedName.append(" ");
                    }
                }
                if (translationDb != null) {
                    translationDb.close();
                }
                name = processedName.toString();
            }
        }
        if(service.useSensor) {
            SensorManager sm = (SensorManager) service.context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sm.registerListener(service, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                service.sensorMaxRange = sensor.getMaximumRange();
                // For example, a maximum range of 19.6 gives a threshold of 1019.6.
                service.sensorThreshold = service.sensorMaxRange + 1000;
            }
        }
        if (service.changeVolume) {
            // A volume of exactly 100 leaves that stream untouched. Any other value is applied
            // with the volume-change sound and vibration removed, and a failure is ignored so that
            // speaking still goes ahead.
            if (service.ringVolume != 100) {
                try {
                    service.audioManager.setStreamVolume(service.ringStream,
                            service.ringVolume,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                } catch (Exception s) {

                }
            }
            if (service.speechVolume != 100) {
                try {
                    service.audioManager.setStreamVolume(service.speechStream,
                            service.speechVolume,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                } catch (Exception s) {

                }
            }
        }
        Bundle bundle = new Bundle();
        // Routes speech to speechStream, the same stream whose volume may just have been set.
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(service.speechStream));
        // numbers are spoken digit by digit
        try {
            // A string that parses as a long is spaced out, so "123" becomes "1 2 3 ". A contact
            // name, or a number already turned into words, fails to parse and is left as it is.
            Long.parseLong(name);
            StringBuffer guessedName = new StringBuffer();
            for (int i = 0; i < name.length(); i++) {
                guessedName.append(name.charAt(i));
                guessedName.append(" ");
            }
            name = guessedName.toString();
        } catch (Exception e) {
        }
        // As a do-while loop, the first utterance is queued without checking the screen or the
        // repeat count.
        int times = 0;
        do {
            if (!service.stopRequested) {
                if (service.extraDelay == 0) {
                    service.speakStartTime = System.currentTimeMillis();
                }
                times++;
                // QUEUE_ADD appends behind any speech already queued, and the utterance id is
                // built from the pass number.
                service.tts.speak(name,
                        TextToSpeech.QUEUE_ADD, bundle, Formatter.concat("", times));

                // speak returns once the text is queued, so this sleep paces the repeats:
                // secondsBetweenRepeats 4 with extraDelay 0 waits 4000 ms. With repeatCount 5, at
                // most five utterances are queued.
                SystemClock.sleep(service.secondsBetweenRepeats * 1000 + service.extraDelay);
            } else {
                return;
            }
        } while (((PowerManager) service.getSystemService(SpeachService.POWER_SERVICE)).isInteractive() &&
                times < service.repeatCount && !service.stopRequested);
    }
}
