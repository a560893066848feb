/*
 * Edits three values stored under NUMBER_OF_REPEATING, TIME_BETWEEN_REPEATING and
 * TIME_BEFORE_TALKING through spinners, and offers a preview. Each spinner change is committed at
 * once and raises DIRTY_SETTINGS, which SpeechThread checks before it reloads the speech service's
 * settings. The example button toggles the preview: it starts SpeachService with a message and
 * plays the default ringtone. A second click, or pausing the screen, stops both and restores the
 * button icon.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.MainActivity;
import smartroid.pronouncewhoiscalling.R;
import smartroid.pronouncewhoiscalling.SpeachService;

public class RepeatingFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    public Spinner timeBetweenSpinner;
    public Spinner repeatingNumbersSpinner;
    public Spinner timeBeforeTalkSpinner;

    public SharedPreferences prefs;
    public Ringtone ringtone;
    public Intent speechIntent;
    public Button exampleButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        ((MainActivity) getActivity()).fullScreenAd.requestAdSafe(2, false);
            prefs = App.prefs;
            v = inflater.inflate(R.layout.repeating_fragment,container,false);
            // The two counts are stored one-based but spinner positions are zero-based, so a
            // stored 5 selects position 4; onItemSelected adds the 1 back. TIME_BEFORE_TALKING is
            // stored as the position itself, so its default 0 selects the first entry.
            int defaultRepeatingValue = prefs.getInt("NUMBER_OF_REPEATING", 5) - 1;
            int defaultTimeBetween = prefs.getInt("TIME_BETWEEN_REPEATING", 4) - 1;
            int defaultTimeBeforeTalk = prefs.getInt("TIME_BEFORE_TALKING", 0);
            repeatingNumbersSpinner = (Spinner) v.findViewById(R.id.spinner_repeatingNumbers);
            timeBetweenSpinner = (Spinner) v.findViewById(R.id.spinner_timeBetweenRepeating);
            timeBeforeTalkSpinner = (Spinner) v.findViewById(R.id.spinner_time_before_talk);

            ArrayAdapter<CharSequence> repeatingAdapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.spinner_repeating_numbers_array, android.R.layout.simple_spinner_item);

            ArrayAdapter<CharSequence> timeBetweenRepeatingAdapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.spinner_times_between_repeat_array, android.R.layout.simple_spinner_item);

            ArrayAdapter<CharSequence> timeBeforeTalkingAdapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.spinner_talk_after_array, android.R.layout.simple_spinner_item);

            repeatingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            timeBetweenRepeatingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            timeBeforeTalkingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            repeatingNumbersSpinner.setAdapter(repeatingAdapter);
            timeBetweenSpinner.setAdapter(timeBetweenRepeatingAdapter);
            timeBeforeTalkSpinner.setAdapter(timeBeforeTalkingAdapter);

            repeatingNumbersSpinner.setSelection(defaultRepeatingValue);
            timeBetweenSpinner.setSelection(defaultTimeBetween, true);
            timeBeforeTalkSpinner.setSelection(defaultTimeBeforeTalk, true);

            timeBetweenSpinner.setOnItemSelectedListener(this);
            repeatingNumbersSpinner.setOnItemSelectedListener(this);
            timeBeforeTalkSpinner.setOnItemSelectedListener(this);
         exampleButton = (Button) v.findViewById(R.id.repeating_settings_example);
        exampleButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Uses the shared App.editor instead of creating a new one; the spinner's view id picks
        // the key to write.
        SharedPreferences.Editor editor = App.editor;
        switch (parent.getId()) {
            case R.id.spinner_repeatingNumbers:
                // Position 0 is stored as 1, so a count saved here is at least 1.
                editor.putInt("NUMBER_OF_REPEATING", position + 1);
                break;
            case R.id.spinner_timeBetweenRepeating:
                editor.putInt("TIME_BETWEEN_REPEATING", position + 1);
                break;
            case R.id.spinner_time_before_talk:
                editor.putInt("TIME_BEFORE_TALKING", position);
                break;
            default:
                break;
        }
        // Any selection, even from an unmatched view id, marks settings dirty, so the next
        // SpeechThread run reloads them; commit writes synchronously.
        editor.putBoolean("DIRTY_SETTINGS", true);
        editor.commit();
    }


    @Override
    public void onPause() {
        // Ends a running preview when the screen is left, so sound does not outlive it.
        // speechIntent cannot be null here, because ringtone is only assigned in onClick after
        // speechIntent has been created.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
            speechIntent.putExtra("msg", "stop");
            getActivity().startService(speechIntent);
            exampleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.hear), null);
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The intent is created once and reused; its "msg" extra is overwritten before each
        // startService call.
        if (speechIntent == null) {
            speechIntent = new Intent(getActivity(),SpeachService.class);
        }
        // A playing ringtone means a preview is on, so this click stops it; a ringtone that has
        // finished, or was never made, leads to a new preview.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
            speechIntent.putExtra("msg", "stop");
            getActivity().startService(speechIntent);
            exampleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.hear), null);
        } else {
            // Starts the service with a sample message, then plays the phone's default ringtone
            // alongside it.
            speechIntent.putExtra("msg", "1234");
            getActivity().startService(speechIntent);
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(getActivity(), ringtoneUri);
            // getRingtone may return null; the icon still turns to pause, and because nothing is
            // playing, the next click starts a fresh preview.
            if (ringtone != null) {
                ringtone.play();
            }
            exampleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.pause), null);
        }
    }
}
