/*
 * Settings screen for the LOWER_VOLUME option and its four levels. Four seek bars hold the speech
 * and ring levels during speech and after it. Each change is written straight to shared
 * preferences with DIRTY_SETTINGS set. A checkbox toggles LOWER_VOLUME and shows or hides the
 * bars. An example button starts SpeachService with a test message, and a background task polls
 * SpeachService.isSpeaking to restore the play icon when speech ends. The button, the checkbox and
 * onPause all share stopExample, with isPlaying keeping them in step.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;
import smartroid.pronouncewhoiscalling.SpeachService;

public class VolumeSettingsFragment extends Fragment implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public SeekBar speechLevelBar;
    public SeekBar ringLevelBar;
    public SeekBar afterSpeechSpeechLevelBar;
    public SeekBar afterSpeechRingLevelBar;

    public SharedPreferences prefs;
    /**
     * Stream whose maximum sets the range of the speech and both after-speech bars.
     */
    public int streamType = AudioManager.STREAM_NOTIFICATION;
    /**
     * True from starting the example until stopExample or the polling task clears it; this guards
     * against a double stop and stale icon updates.
     */
    public boolean isPlaying;
    public Intent speechIntent;
    public Button exampleButton;
    public CheckBox lowerVolumeCheck;
    public String speechLabel, ringLabel;
    public LinearLayout settingsLayout;
    public TextView ringVolumeText, speechVolumeText, afterSpeechRingVolumeText, afterSpeechSpeechVolumeText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	App.appManager.applyLanguage();

		prefs = App.prefs;
        
		return initUI(inflater, container);
    }


    private View initUI(LayoutInflater inflater, ViewGroup container) {

        View v =
                inflater.inflate(R.layout.volume_fragment, container, false);

        speechLevelBar = (SeekBar) v.findViewById(R.id.volume_settings_speech_level);
        ringLevelBar = (SeekBar) v.findViewById(R.id.volume_settings_ring_level);
        afterSpeechSpeechLevelBar = (SeekBar) v.findViewById(R.id.volume_settings_afterSpeech_speech_level);
        afterSpeechRingLevelBar = (SeekBar) v.findViewById(R.id.volume_settings_afterSpeech_ring_level);

        ringVolumeText = (TextView) v.findViewById(R.id.volume_settings_ring_volume_tv);
        speechVolumeText = (TextView) v.findViewById(R.id.volume_settings_speech_volume_tv);
        afterSpeechRingVolumeText = (TextView) v.findViewById(R.id.volume_settings_afterSpeech_ring_volume_tv);
        afterSpeechSpeechVolumeText = (TextView) v.findViewById(R.id.volume_settings_afterSpeech_speech_volume_tv);


        exampleButton = (Button) v.findViewById(R.id.volume_settings_example);

        lowerVolumeCheck = (CheckBox) v.findViewById(R.id.volume_settings_enable_lower_volume);
        settingsLayout = (LinearLayout) v.findViewById(R.id.volume_settings_layout);

        boolean lowVolume = App.prefs.getBoolean("LOWER_VOLUME", false);

        lowerVolumeCheck.setChecked(lowVolume);
        settingsLayout.setVisibility(lowVolume ? View.VISIBLE : View.GONE);

        // The base labels are captured from the layout once, so appending the level each time
        // never stacks numbers.
        speechLabel = speechVolumeText.getText().toString();
        ringLabel = ringVolumeText.getText().toString();

        AudioManager audioManager = (AudioManager) getActivity()
                .getSystemService(Context.AUDIO_SERVICE);
        // E.g. a stream maximum of 7 gives bars running from 0 to 7.
        int maxVolume = audioManager.getStreamMaxVolume(streamType);

        speechLevelBar.setMax(maxVolume);
        ringLevelBar.setMax(audioManager
                .getStreamMaxVolume(AudioManager.STREAM_RING));

        afterSpeechRingLevelBar.setMax(maxVolume);
        afterSpeechSpeechLevelBar.setMax(maxVolume);

        exampleButton.setOnClickListener(this);
        lowerVolumeCheck.setOnCheckedChangeListener(this);

        afterSpeechRingLevelBar.setProgress(prefs. getInt("PHONE_RING_LEVEL2", maxVolume));
        afterSpeechSpeechLevelBar.setProgress(prefs. getInt("PHONE_MEDIA_LEVEL2", maxVolume));
        speechLevelBar.setProgress(prefs. getInt("SPEECH_LEVEL", maxVolume));
        // Unsaved levels default to the maximum, except the ringtone level during speech, which
        // defaults to half the notification maximum, e.g. 7 / 2 = 3 by integer division.
        ringLevelBar.setProgress(prefs. getInt("DURING_SPEAK_RINGTONE_LEVEL", maxVolume / 2));

        // Listeners are attached only after the saved progress is restored, so initialisation
        // triggers no preference writes; that is why the labels are filled in by hand below.
        speechLevelBar.setOnSeekBarChangeListener(this);
        ringLevelBar.setOnSeekBarChangeListener(this);
        afterSpeechSpeechLevelBar.setOnSeekBarChangeListener(this);
        afterSpeechRingLevelBar.setOnSeekBarChangeListener(this);

        speechVolumeText.setText(speechLabel + " " + speechLevelBar.getProgress());
        ringVolumeText.setText(ringLabel + " " + ringLevelBar.getProgress());
        afterSpeechRingVolumeText.setText(getString(R.string.volume_settings_afterspeech_ringtone_level) + " " + afterSpeechRingLevelBar.getProgress());
        afterSpeechSpeechVolumeText.setText(getString(R.string.volume_settings_afterspeech_speech_level) + " " + afterSpeechSpeechLevelBar.getProgress());

        return v;
    }


    @Override
    public void onPause() {
        stopExample();
        super.onPause();
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any running example is stopped before the option changes.
        stopExample();
        settingsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Saving the levels now turns the defaults shown into stored values, even if no bar is
        // ever moved.
        if (isChecked) {
            // store the current levels when the option is enabled
            int level = speechLevelBar.getProgress();
            App.editor.putInt("SPEECH_LEVEL", level);

            level = ringLevelBar.getProgress();
            App.editor.putInt("DURING_SPEAK_RINGTONE_LEVEL", level);


            int lv = afterSpeechRingLevelBar.getProgress();
            App.editor.putInt("PHONE_RING_LEVEL2", lv);

            lv = afterSpeechSpeechLevelBar.getProgress();
            App.editor.putInt("PHONE_MEDIA_LEVEL2", lv);


        }
        // The puts above take effect only through the commit on the next line.
        App.editor.putBoolean("DIRTY_SETTINGS", true);
        App.editor.putBoolean("LOWER_VOLUME", isChecked).commit();
    }

    @Override
    public void onClick(View v) {
        // The intent is built once and reused for both the test message and the stop message.
        if (speechIntent == null) {
            speechIntent =
                    new Intent(getActivity(),
                            SpeachService.class);
        }
        if (isPlaying) {
            stopExample();
        } else {
            speechIntent.putExtra("msg", "test 1 2 3 4 5");
            getActivity().startService(speechIntent);
            isPlaying = true;

            exampleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.pause), null);
            // Wait until the service stops speaking, then restore the play icon

            new AsyncTask()
            {
                @Override
                public Object doInBackground(Object[] params) {
                    int trys = 0;
                    // First waits up to 20 × 100 ms = 2 s for speech to begin; if it never starts,
                    // the second loop ends at once and the icon is restored.
                    while (!SpeachService.isSpeaking && trys < 20) {
                        trys++;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                        }
                    }
                    // Then polls every 50 ms until the service reports that it has stopped
                    // speaking.
                    while (SpeachService.isSpeaking)
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                        }

                    return null;
                }

                @Override
                public void onPostExecute(Object o) {
                    // If stopExample already ran, isPlaying is false and the icon was restored
                    // there.
                    if (isPlaying) {
                        exampleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.hear), null);
                        isPlaying = false;
                    }
                }
            }.execute(new String[]{""});

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // One listener serves all four bars, each mapped to its own key; every change, including
        // each step of a drag, commits immediately.
        if (seekBar == ringLevelBar) {
            int level = ringLevelBar.getProgress();
            ringVolumeText.setText(ringLabel + " " + level);
            App.editor.putInt("DURING_SPEAK_RINGTONE_LEVEL", level);
        } else if (seekBar == speechLevelBar) {
            int level = speechLevelBar.getProgress();
            speechVolumeText.setText(speechLabel + " " + level);
            App.editor.putInt("SPEECH_LEVEL", level);
        } else if (seekBar == afterSpeechRingLevelBar) {
            int level = afterSpeechRingLevelBar.getProgress();
            afterSpeechRingVolumeText.setText(getString(R.string.volume_settings_afterspeech_ringtone_level) + " " + level);
            App.editor.putInt("PHONE_RING_LEVEL2", level);
        } else if (seekBar == afterSpeechSpeechLevelBar) {
            int level = afterSpeechSpeechLevelBar.getProgress();
            afterSpeechSpeechVolumeText.setText(getString(R.string.volume_settings_afterspeech_speech_level) + " " + level);
            App.editor.putInt("PHONE_MEDIA_LEVEL2", level);
        }
        App.editor.putBoolean("DIRTY_SETTINGS", true);
        App.editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sends the stop message to the same service; speechIntent is set whenever isPlaying is true
     * because onClick builds it first.
     */
    public final void stopExample(){
        if (isPlaying) {
            speechIntent.putExtra("msg", "stop");
            getActivity().startService(speechIntent);
            isPlaying = false;
            exampleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.hear), null);
        }
    }
}
