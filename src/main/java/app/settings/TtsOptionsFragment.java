/*
 * Settings screen for spoken caller names. It loads stored speech preferences into a speed
 * spinner, a character gallery whose position encodes pitch, two name-option checkboxes and a
 * language spinner, and saveSettings writes them all back in one commit. The language list is
 * filled only when the platform voice-data check returns PASS in onActivityResult. That result
 * creates a TextToSpeech instance and builds localeMap from its available locales; with a stored
 * engine name, the spinner instead shows just the stored language and is disabled. A spinner
 * change that differs from the stored value clicks the test button, which saves and then starts
 * SpeachService with the sample text.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;
import smartroid.pronouncewhoiscalling.SpeachService;

public class TtsOptionsFragment  extends Fragment implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public TextView speedLabel;
	public TextToSpeech tts;
	/**
	 * Maps each voice display name shown in the language spinner to its Locale.toString() form,
	 * which is what saveSettings stores as LOCAL_LANGUGE; TreeMap keeps keys sorted, so spinner
	 * positions follow this map's iteration order.
	 */
	public TreeMap<String,String> localeMap;
	public Spinner availableLanguagesSpinner;
	public Spinner speedSpinner;
	public SharedPreferences prefs;
	/**
	 * Gallery images in display order; an image's index plus pitchOffset is the stored pitch.
	 */
	public int[] characterImages;
	public Gallery characterGallery;
	public CheckBox arabicNamesCheck;
	public CheckBox francoNamesCheck;
	public EditText sampleText;
	public Button installMoreButton;
	/**
	 * Labels from R.array.voice_speed; the stored TTS_SPEED2 value is an index into this array.
	 */
	public String [] speedNames;
	public Button testButton;
	public Context context;
	public Intent speechIntent;
	/**
	 * Base text of speedLabel, kept so the label can be rebuilt as this text plus the current
	 * speed name.
	 */
	public String speedLabelText;
	public Button engineButton;
	/**
	 * Read from TTS_ENGINE; when it is empty, opening the screen runs the voice-data check and
	 * builds the language list from the engine.
	 */
	public String engineName;
	public static final int defaultValue = 0; 
	// Difference between the stored pitch and the gallery position
	public int pitchOffset;
    
	public TtsOptionsFragment()
	{
		localeMap = new TreeMap<String,String>();
		speedLabelText ="";
		engineName = null;
		characterImages =new int[]  {
				 R.drawable.man1,
				 R.drawable.man3,
				 R.drawable.man2,
				 R.drawable.woman1,
				 R.drawable.woman2,
				 R.drawable.woman3,
				 R.drawable.woman4
		};
		// With offset 3, the default pitch 5 selects gallery index 2, and the seven images cover
		// pitches 3 to 9.
		pitchOffset =3;
	}
	

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	App.appManager.applyLanguage();
       
			context = getActivity();
			prefs = App.prefs;
			View view =  inflater.inflate(R.layout.tts_fragement, container ,false);
    
			availableLanguagesSpinner = (Spinner) view.findViewById(R.id.spinner_available_languages);
			speedSpinner = (Spinner) view.findViewById(R.id.voiceSpeedSpinner);
			sampleText = (EditText) view.findViewById(R.id.tts_fragment_sampleText);
			arabicNamesCheck = (CheckBox) view.findViewById(R.id.tts_fragment_arabic_names);
			arabicNamesCheck.setChecked(prefs.getBoolean("ENABLE_ARABIC_NAMES", true));
			
			francoNamesCheck = (CheckBox) view.findViewById(R.id.tts_fragment_franco_names);
			francoNamesCheck.setChecked(prefs.getBoolean("ENABLE_FRANCO_NAMES", false));
			
			engineButton = (Button) view.findViewById(R.id.tts_fragment_tts_engine_button);
			installMoreButton = (Button) view.findViewById(R.id.tts_fragment_installMoreSounds);
			speedLabel = (TextView) view.findViewById(R.id.tts_fragment_tv_speed);
			speedLabelText = speedLabel.getText().toString();
			testButton = (Button) view.findViewById(R.id.tts_fragment_test_button);
			testButton.setOnClickListener(this);
			engineButton.setOnClickListener(this);
			installMoreButton.setOnClickListener(this);
			// Speed is a spinner index with default 2; pitch defaults to 5, which is gallery index
			// 2 after pitchOffset.
			int speed = prefs.getInt("TTS_SPEED2", 2);
			int pitch = prefs.getInt("TTS_PITCH2", 5);
			
			ArrayAdapter<String> voiceSpeedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
			speedNames = getResources().getStringArray(R.array.voice_speed);
			for (String s : speedNames) {
			 voiceSpeedAdapter.add(s);
			}
			voiceSpeedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			speedSpinner.setAdapter(voiceSpeedAdapter);
			// speedNames[speed] on the next line needs the stored index to be inside the array.
			// The speed listener is attached only at the end, and onItemSelected returns early on
			// the stored speed, so restoring it doesn't trigger a test.
			speedSpinner.setSelection(speed,true);
			speedLabel.setText(speedLabelText + " " + speedNames[speed]);
			characterGallery = (Gallery) view.findViewById(R.id.charachtersGallery);
			characterGallery.setAdapter(new CharacterGalleryAdapter(getActivity()));
			characterGallery.setOnItemClickListener( new ListItemClickListener(this) );
			characterGallery.setSelection(pitch-pitchOffset,true);
			highlightSelectedCharacter(pitch-pitchOffset);
			arabicNamesCheck.setOnCheckedChangeListener(this);
			francoNamesCheck.setOnCheckedChangeListener(this);
			speedSpinner.setOnItemSelectedListener(this);
			
			engineName = prefs.getString("TTS_ENGINE", "");
			if (engineName.length() < 1)
			{
				// The check's result arrives in onActivityResult, which fills the language
				// spinner.
				checkTtsData();
			}
			else
			{
				// The spinner holds the stored value itself (a locale string or the Arabic entry),
				// not a display name, and stays disabled, so localeMap remains empty here.
				ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
				languageAdapter.add(prefs.getString("LOCAL_LANGUGE", ""));
				languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				availableLanguagesSpinner.setAdapter(languageAdapter);
				availableLanguagesSpinner.setEnabled(false);
			}
			
			return view;
    }
    
    

	/**
	 * Shared callback for both spinners. It returns early when the selection matches the stored
	 * setting, so restoring saved values doesn't speak; otherwise it clicks the test button, which
	 * saves and speaks.
	 */
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
	{


		if (parent == availableLanguagesSpinner)
		{
			// Example: choosing "English (United States)" maps through localeMap to "en_US"; if
			// LOCAL_LANGUGE is "en_US", the method returns.
			String newSpinnerValue = availableLanguagesSpinner.getAdapter().getItem(position).toString();
			
			// Only the Arabic entry hides the Arabic-names checkbox.
			if (newSpinnerValue.equals("Arabic - Beta version"))
				arabicNamesCheck.setVisibility(View.GONE);
			else
				arabicNamesCheck.setVisibility(View.VISIBLE);
			
			String storedLanguage = prefs.getString("LOCAL_LANGUGE", "");
			
			// Compared against the stored value: the locale string of this display name, or the
			// Arabic entry itself.
			if (storedLanguage.equals(newSpinnerValue) || storedLanguage.equals(localeMap.get(newSpinnerValue)))
				return;
		}
		else if (parent ==  speedSpinner)
		{
			if (speedSpinner.getSelectedItemPosition() == prefs.getInt("TTS_SPEED2", 2))
				return;
		}
		
		// Reached for a changed language or speed, and for any other parent.
		testButton.performClick();
	}


	public void onNothingSelected(AdapterView<?> arg0) { }

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tts_fragment_test_button:
		{
			// Saved first, so the stored settings match the screen when the service starts.
			saveSettings();
			// Created once and reused; each click only replaces its msg extra.
			if (speechIntent == null) 
				speechIntent = new Intent(getActivity(),SpeachService.class);
			
			
			speechIntent.putExtra("msg","test "	+ sampleText.getText().toString());
			getActivity().startService(speechIntent);

		}
		break;
		case R.id.tts_fragment_tts_engine_button:
		{
			// Re-runs the voice-data check, which rebuilds the language list on PASS.
			checkTtsData();
		}
		break;
		case R.id.tts_fragment_installMoreSounds:
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(R.string.tts_settings_installMoreTTS_message);
			builder.setTitle(R.string.installTTS_title);
			// The only button set; PlayStoreClickListener starts the store search through this
			// fragment.
			builder.setPositiveButton(R.string.tts_settings_installMoreTTS_playStore, new PlayStoreClickListener(this));

			AlertDialog dialog = builder.create();
			dialog.setIcon(R.drawable.icon);

			dialog.show();

		}
		break;
		}
		
		
	}
	
	/**
	 * Starts the platform voice-data check with request code 99; onActivityResult reads only the
	 * result code. If starting fails, the exception is logged and a toast is shown.
	 */
	public final void checkTtsData()
	{
		try
		{
			Intent checkIntent = new Intent();
			checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			startActivityForResult(checkIntent, 99,null);
			
		}
		catch (Exception ex)
		{
			App.log("ex","TTSOptions getTTS "+ ex.toString(), ex.getMessage());
			Toast.makeText(getActivity(), "This operation is not supported by your device", Toast.LENGTH_LONG).show();
		}
	}

	
	/**
	 * Gives the plain border to every child except index selected, then the highlight border to
	 * the gallery's selected view. The loop counts visible children, which are not necessarily
	 * adapter positions.
	 */
	public final void	highlightSelectedCharacter(int selected)
	{
		int count = characterGallery.getChildCount();
		for (int i=0;i<count;i++)
		{
			if (i != selected)
			{

				ImageView img = (ImageView) characterGallery.getChildAt(i);
				img.setBackgroundResource(R.drawable.image_border);
				img.setPadding(5, 5, 5, 5);
			}

		}
		ImageView img = (ImageView) characterGallery.getSelectedView();
		
		img.setBackgroundResource(R.drawable.selected_image_border);
		img.setPadding(5, 5, 5, 5);
	}

	/**
	 * Any seek bar change saves all settings.
	 */
	public void onProgressChanged(SeekBar s, int value, boolean arg2) {
		saveSettings();
	}

	/**
	 * Writes every setting from the current widgets, sets DIRTY_SETTINGS, and commits once.
	 */
	public final void saveSettings()
	{
		try
		{
			SharedPreferences.Editor e = App.editor;
			
			// Any exception in here drops the whole save without a message.
			int pitch = characterGallery.getSelectedItemPosition()+pitchOffset;
			boolean arabic =arabicNamesCheck.isChecked();
			boolean franco =francoNamesCheck.isChecked();
			e.putString("TTS_ENGINE", engineName);
			e.putInt("TTS_SPEED2", speedSpinner.getSelectedItemPosition());
			e.putInt("TTS_PITCH2", pitch);
			e.putBoolean("ENABLE_ARABIC_NAMES", arabic);
			e.putBoolean("ENABLE_FRANCO_NAMES", franco);



			// Until the voice data check fills the list there is no adapter, and the stored
			// language stays.
			if (availableLanguagesSpinner.getAdapter() != null)
			{
				// The Arabic entry has no localeMap key, so its label is stored as is; other names
				// are stored as their locale string, such as "en_US".
				String newValue  = availableLanguagesSpinner.getAdapter().getItem(availableLanguagesSpinner.getSelectedItemPosition()).toString();

				if (newValue.equals("Arabic - Beta version"))
					e.putString("LOCAL_LANGUGE", "Arabic - Beta version");
				else
					e.putString("LOCAL_LANGUGE", localeMap.get(newValue));
			}

			e.putBoolean("DIRTY_SETTINGS", true);
			e.commit();
		}
		catch (Exception ex)
		{

		}

	}
	public void onStartTrackingTouch(SeekBar arg0) {  }

	public void onStopTrackingTouch(SeekBar arg0) {  }
	/**
	 * Image adapter for the character gallery; item and id are both the position, and each getView
	 * call creates a new ImageView.
	 */
	public class CharacterGalleryAdapter extends BaseAdapter
	{
		public Context context;
		public CharacterGalleryAdapter(Context c) {
			context = c;
		}

		public int getCount() {
			return characterImages.length;
		}

		public Object getItem(int i) {
			return i;
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int i, View v, ViewGroup p) {
			ImageView img = new ImageView(context);
			img.setImageResource(characterImages[i]);
			img.setLayoutParams(new Gallery.LayoutParams(100,100));
			// Background 0 clears any border; highlightSelectedCharacter sets the borders.
			img.setBackgroundResource(0);
			return img;
		}	 
	}
	/**
	 * Handles the voice-data check: missing or bad data opens the installer, FAIL pops this
	 * fragment off the back stack, and PASS recreates the TextToSpeech engine. Once the engine
	 * initialises, the language spinner is filled from its locales; other result codes do nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME|| resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA) || (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA ))
		{
			Intent installIntent = new Intent();
			installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			startActivity(installIntent);
		}
		else if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL)
		{
			getParentFragmentManager().popBackStack();
		}
		else if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS )
		{

			// Shuts down the previous engine, so a repeated check replaces it instead of adding
			// another.
			if (tts != null)
				tts.shutdown();
			tts = new TextToSpeech(getContext(),
					new TextToSpeech.OnInitListener() {
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS)
					{
						
						Set<Locale> availabeLanguages= tts.getAvailableLanguages();
						
						if (availabeLanguages == null)
							return;
						
						// Display names become keys and locale strings become values, for example
						// "English (United States)" to "en_US". Locales with the same display name
						// overwrite each other, and the last one iterated is kept.
						for( Iterator<Locale> it = availabeLanguages.iterator(); it.hasNext(); ) {
						    Locale locale = it.next();
						    if (locale.getDisplayName() != null)
						    	localeMap.put(locale.getDisplayName(), locale.toString());
						    else
						    	localeMap.put(locale.toString(), locale.toString());
						}
						ArrayAdapter<String> languageAdapter;
						// Falls back to the context saved in onCreateView if building with
						// getActivity() throws.
						try 
						{
							languageAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
						}
						catch (Exception e)
						{
							languageAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
						}

						for (Map.Entry<String, String> entry : localeMap.entrySet())
						{
							String displayName = entry.getKey();
							// Result is unused: every language is listed
							displayName.toLowerCase().startsWith("ara");
							languageAdapter.add(displayName);
						}
						// Appended after the sorted names, so the Arabic entry is always the last
						// position, which the selection code below depends on.
						languageAdapter.add("Arabic - Beta version");
						languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						
						try
						{
							if (availableLanguagesSpinner == null)
							{
								App.log("TTsOptionsFragment","spinnerAvailableLanguages is null","Available Lang =" + languageAdapter.getCount());
								return;
							}
						}
						catch (Exception e)
						{
							App.log("TTsOptionsFragment","spinnerAvailableLanguages is null","in excption");
							return;
						}
						availableLanguagesSpinner.setAdapter(languageAdapter);
						
						
						// Used only if reading the configuration throws.
						String currentLocaleString = "en-US";
						try
						{
							// In localeMap's value form, e.g. "en_US", used only as the default
							// when no language is stored.
							currentLocaleString = getResources().getConfiguration().locale.toString();
						}
						catch (Exception exc)
						{
							
						}
						
						String storedLanguage = prefs.getString("LOCAL_LANGUGE", currentLocaleString);
						
						// Set before the selection below, so the restored language can reach
						// onItemSelected, where the stored-value check returns early.
						availableLanguagesSpinner.setOnItemSelectedListener(TtsOptionsFragment.this);


						
						// Walks localeMap values in the same sorted order used to fill the
						// adapter, so i is the spinner position of the matching locale; if nothing
						// matches, the selection is left unchanged.
						if (!storedLanguage.equals("Arabic - Beta version"))
						{
							int i =0;
							Iterator<?> it =   localeMap.values().iterator();
							
							while (it.hasNext())
							{
								String localeString = (String) it.next();
								if (localeString.equals(storedLanguage))
								{
									availableLanguagesSpinner.setSelection(i,true);
									break;
								}
								i++;
							}
						}
						else
						{
							// The Arabic entry is the appended last item.
							availableLanguagesSpinner.setSelection(availableLanguagesSpinner.getAdapter().getCount()-1);
						}
						availableLanguagesSpinner.setEnabled(true);
					}
					else
					{
						Log.e("GGGG", "failed to load TTS");
					}
				}
			});
		}
	}

	/**
	 * Either checkbox change saves all settings immediately.
	 */
	public void onCheckedChanged(CompoundButton arg0, boolean arg1)
	{
		saveSettings();
	}

	/**
	 * Releases the engine created by the voice-data check.
	 */
	@Override
	public void onDestroy()
	{
		if (tts != null)
			tts.shutdown();
		super.onDestroy();
	}
}
