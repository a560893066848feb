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

import androidx.appcompat.app.AlertController;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;
import smartroid.pronouncewhoiscalling.SpeachService;

public class DiagnosticFragment extends androidx.fragment.app.o_2 implements View.OnClickListener {
	
	public TextView ttsCheckView, ttsExampleView, voiceSettingsView,volumeSettingsView, resetSettingsView;
	public Intent speechIntent = null;
	public int requestCode = 20;
	public static final int NO_REQUEST_CODE = 0;

	public boolean speaking;
	
	public FragmentCallback callback;
	@Override
	public void I(int requestCode, int resultCode, Intent data) {
		super.I(requestCode, resultCode, data);
		
		if (requestCode == this.requestCode) {
		
			if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				ttsCheckView.setCompoundDrawablesWithIntrinsicBounds(null, null, x().getDrawable(R.drawable.wong), null);
				callback.onWrongAnswer();
			} else {
				ttsCheckView.setCompoundDrawablesWithIntrinsicBounds(null, null, x().getDrawable(R.drawable.correct), null);
				callback.showDialog(R.drawable.correct, R.string.installTTS_title, 
						C(R.string.diagonastic_ttsEngineTest), R.string.ok, null);
			}
			
		}
	
	}



	@Override
	public void J(Activity activity) {
		F = true;
		
		callback = (FragmentCallback)g();
		
	}



	@Override
	public View M(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.diagonastic_fragmet, container, false);
		
		ttsCheckView = (TextView)rootView.findViewById(R.id.wizard_ttsCheck);
		ttsExampleView = (TextView)rootView.findViewById(R.id.wizard_ttsExample);
		voiceSettingsView = (TextView)rootView.findViewById(R.id.wizard_voiceSettings);
		volumeSettingsView = (TextView)rootView.findViewById(R.id.wizard_adjustRingingVolume);
		resetSettingsView = (TextView)rootView.findViewById(R.id.wizard_resetAllSettings);
		
		
		ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, null, x().getDrawable(R.drawable.hear), null);
		voiceSettingsView.setCompoundDrawablesWithIntrinsicBounds(null, null, x().getDrawable(R.drawable.tts), null);
		volumeSettingsView.setCompoundDrawablesWithIntrinsicBounds(null, null, x().getDrawable(R.drawable.volume), null);
		
		ttsCheckView.setOnClickListener(this);
		ttsExampleView.setOnClickListener(this);
		voiceSettingsView.setOnClickListener(this);
		volumeSettingsView.setOnClickListener(this);
		resetSettingsView.setOnClickListener(this);
		
		if (speechIntent == null) {
			speechIntent = new Intent(g(), SpeachService.class);
		}
		
		return rootView;
		
	}

	
	@Override
	public void S() {
		stopSpeaking();
		F = true;
	}



	@Override
	public void onClick(View v) {
		
		if (v == ttsCheckView) {
			
			Intent checkIntent = new Intent();
			checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			t0(checkIntent, requestCode, null);
			
		} else if (v == ttsExampleView) {
			
			if (speaking) {
				
				stopSpeaking();
				
			} else {
				
				speaking = true;
				
				speechIntent.putExtra("msg", "test 1 2 3 4");
				g().startService(speechIntent);
				
				ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, 
						null, x().getDrawable(R.drawable.pause), null);
				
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
					
					if (speaking) {
						ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, 
								null, x().getDrawable(R.drawable.hear), null);
						
						speaking = false;
					}
				}
	
				}.execute("");
				
				
			}
			
		} else if (v == voiceSettingsView) {
		
			callback.openSettingsFragment("TTsOptionsFragment");

			App.logEvent("WizardFragment", "TTsOptionsFragment", "");
								
			
		} else if (v == volumeSettingsView) {
			
			callback.openSettingsFragment("VolumeSettingsFragment");
			App.logEvent("WizardFragment", "VolumeSettingsFragment", "");
			
		//Delete all settings except for use count
		} else if (v == resetSettingsView) {
		
			
			 String detailesStr = C(R.string.diagonastic_deleteSettingsMessage);	
			 String cancelStr = C(R.string.cancel);
			 
			 androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(g());
			 AlertController.b_2 params = builder.a;
			 params.f = detailesStr;
			 params.d = params.a.getText(R.string.diagonastic_deleteSettingsTitle);
			 params.k = false;

							
				if (cancelStr != null) {
					DismissDialogListener dissmissAction = new DismissDialogListener(this);
					params.i = cancelStr;
					params.j = dissmissAction;
				}
				
				ResetSettingsListener resetSettings = new ResetSettingsListener(this);
				 params.g = params.a.getText(R.string.ok);
				 params.h = resetSettings;
				 androidx.appcompat.app.b_2 alert = builder.a();
				 alert.d.f(R.drawable.icon);
				 alert.show();
				 
			}
		
	}
	
	

	


	public final void resetAllSettings() {
		
		int savedUseCount = App.appManager.prefs.getInt(C(R.string.spUseCount), 0);
		
		App.appManager.prefs.edit().clear().commit();
		App.appManager.prefs.edit().putInt(C(R.string.spUseCount), savedUseCount).commit();
		App.appManager.prefs.edit().putBoolean("DIRTY_SETTINGS", true).commit();
		
		App.logEvent("WizardFragment", "Reset all settings Use count = " + savedUseCount, "");

	}


	public final void stopSpeaking () {
		
		if (speaking) {
			
			speaking = false;
			speechIntent.putExtra("msg", "stop");
			g().startService(speechIntent);
			ttsExampleView.setCompoundDrawablesWithIntrinsicBounds(null, 
					null, x().getDrawable(R.drawable.hear), null);

			
		}
			
	}
	
}
