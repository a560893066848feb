/*
 * Runs the diagnostic screen: five text rows let the user check the installed text-to-speech data,
 * play a sample through SpeachService, open the voice or volume settings via the host, or wipe
 * preferences. The host activity must implement FragmentCallback, since onAttach casts it and
 * results, dialogs and navigation go through that callback. The speaking flag ties onClick,
 * stopSpeaking, onPause and a background polling task together so the sample's play/pause icon
 * matches whether the service is talking.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;
import smartroid.pronouncewhoiscalling.SpeachService;

public class DiagnosticFragment extends Fragment implements View.OnClickListener {
	
	public TextView ttsCheckView, ttsExampleView, voiceSettingsView,volumeSettingsView, resetSettingsView;
	/**
	 * Created once in onCreateView and reused for every start and stop request; only its "msg"
	 * extra changes.
	 */
	public Intent speechIntent = null;
	/**
	 * Request code for the text-to-speech data check; onActivityResult ignores results for any
	 * other code.
	 */
	public int requestCode = 20;
	public static final int NO_REQUEST_CODE = 0;

	public boolean speaking;
	
	public FragmentCallback callback;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only the TTS data check started in onClick uses this code; a pass shows the correct icon
		// and an info dialog, anything else shows the wrong icon and tells the host.
		if (requestCode == this.requestCode) {
		
			if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				ttsCheckView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.wong), null);
				callback.onWrongAnswer();
			} else {
				ttsCheckView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.correct), null);
				callback.showDialog(R.drawable.correct, R.string.installTTS_title, 
						getString(R.string.diagonastic_ttsEngineTest), R.string.ok, null);
			}
			
		}
	
	}



	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Throws ClassCastException if the host activity does not implement FragmentCallback.
		callback = (FragmentCallback)getActivity();
		
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.diagonastic_fragmet, container, false);
		
		ttsCheckView = (TextView)rootView.findViewById(R.id.wizard_ttsCheck);
		ttsExampleView = (TextView)rootView.findViewById(R.id.wizard_ttsExample);
		voiceSettingsView = (TextView)rootView.findViewById(R.id.wizard_voiceSettings);
		volumeSettingsView = (TextView)rootView.findViewById(R.id.wizard_adjustRingingVolume);
		resetSettingsView = (TextView)rootView.findViewById(R.id.wizard_resetAllSettings);
		
		
		ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.hear), null);
		voiceSettingsView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.tts), null);
		volumeSettingsView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.volume), null);
		
		ttsCheckView.setOnClickListener(this);
		ttsExampleView.setOnClickListener(this);
		voiceSettingsView.setOnClickListener(this);
		volumeSettingsView.setOnClickListener(this);
		resetSettingsView.setOnClickListener(this);
		
		if (speechIntent == null) {
			speechIntent = new Intent(getActivity(), SpeachService.class);
		}
		
		return rootView;
		
	}

	
	@Override
	public void onPause() {
		// Stops the sample before the fragment leaves the screen so the service is not left
		// speaking.
		stopSpeaking();
		super.onPause();
	}



	@Override
	public void onClick(View v) {
		
		if (v == ttsCheckView) {
			
			Intent checkIntent = new Intent();
			checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			startActivityForResult(checkIntent, requestCode, null);
			
		} else if (v == ttsExampleView) {
			
			if (speaking) {
				
				stopSpeaking();
				
			} else {
				
				// Set before starting the service so a second tap on the row goes to stopSpeaking
				// instead of starting another sample.
				speaking = true;
				
				speechIntent.putExtra("msg", "test 1 2 3 4");
				getActivity().startService(speechIntent);
				
				ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, getResources().getDrawable(R.drawable.pause), null);
				
				new AsyncTask<String, String, String>() { 
					@Override
					public String doInBackground(String... arg0) {
						
						// wait up to two seconds for the service to start speaking
						int i = 0;
						while (!SpeachService.isSpeaking && i < 20) {
							i++;
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {

							}
						}
						
						
						// Then polls every 50 ms until SpeachService.isSpeaking drops; if speech
						// never began within the 20 tries of 100 ms, this loop exits at once.
						while (SpeachService.isSpeaking) {
							try {
								Thread.sleep(50);
							} catch (InterruptedException e) {

							}
						}
						
						return null;
					}
		
				@Override
				public void onPostExecute(String result) {
					
					// stopSpeaking clears speaking and resets the icon itself, so this only resets
					// it when playback ended on its own.
					if (speaking) {
						ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, 
								null, getResources().getDrawable(R.drawable.hear), null);
						
						speaking = false;
					}
				}
	
				}.execute("");
				
				
			}
			
		} else if (v == voiceSettingsView) {
		
			callback.openSettingsFragment("TTsOptionsFragment");

			App.appManager.sendAnalytics("WizardFragment", "TTsOptionsFragment", "");
								
			
		} else if (v == volumeSettingsView) {
			
			callback.openSettingsFragment("VolumeSettingsFragment");
			App.appManager.sendAnalytics("WizardFragment", "VolumeSettingsFragment", "");
			
		//Delete all settings except for use count
		} else if (v == resetSettingsView) {
		
			
			 String detailesStr = getString(R.string.diagonastic_deleteSettingsMessage);	
			 String cancelStr = getString(R.string.cancel);
			 
			 // The confirm dialog cannot be dismissed by back or outside taps; Cancel just closes
			 // it and OK runs ResetSettingsListener, which calls resetAllSettings.
			 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			 builder.setMessage(detailesStr);
			 builder.setTitle(R.string.diagonastic_deleteSettingsTitle);
			 builder.setCancelable(false);

							
				if (cancelStr != null) {
					builder.setNegativeButton(cancelStr, new DismissDialogListener(this));
				}
				
				 builder.setPositiveButton(R.string.ok, new ResetSettingsListener(this));
				 AlertDialog alert = builder.create();
				 alert.setIcon(R.drawable.icon);
				 alert.show();
				 
			}
		
	}
	
	

	


	public final void resetAllSettings() {
		
		// Read before clear() wipes it, so the use count survives the reset; 0 is used if none was
		// stored.
		int savedUseCount = App.appManager.prefs.getInt(getString(R.string.spUseCount), 0);
		
		App.appManager.prefs.edit().clear().commit();
		App.appManager.prefs.edit().putInt(getString(R.string.spUseCount), savedUseCount).commit();
		// Sets DIRTY_SETTINGS true after the restore; each of the three edits commits
		// synchronously on its own.
		App.appManager.prefs.edit().putBoolean("DIRTY_SETTINGS", true).commit();
		
		App.appManager.sendAnalytics("WizardFragment", "Reset all settings Use count = " + savedUseCount, "");

	}


	public final void stopSpeaking () {
		
		// Does nothing unless a sample is playing; otherwise sends "stop" through the same intent
		// to the service and restores the hear icon.
		if (speaking) {
			
			speaking = false;
			speechIntent.putExtra("msg", "stop");
			getActivity().startService(speechIntent);
			ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, 
					null, getResources().getDrawable(R.drawable.hear), null);

			
		}
			
	}
	
}
