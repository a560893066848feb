/*
 * Wizard page that lets the user pick the text-to-speech language and set two name options.
 * onCreateView wires the buttons and checkboxes and launches the TTS data check. onActivityResult
 * then does one of three things: it sends the user to install voice data, pops this page off the
 * back stack, or creates a TextToSpeech whose onInit fills the spinner from the engine's available
 * locales. languageMap, sorted by display name, links each spinner entry to the locale string that
 * onItemSelected saves under LOCAL_LANGUGE. The engine is shut down in onDestroy.
 */
package app.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

public class LanguageFragment extends Fragment implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    public CheckBox arabicNamesCheck, francoNamesCheck;
    public ViewPager pager;
    /**
     * Position of this page in the wizard pager; the Next button moves to pageIndex + 1.
     */
    public int pageIndex = 0;
    public LanguageFragment(int index){
        super();
        pageIndex = index;
    }

    /**
     * Receives the outcome of the ACTION_CHECK_TTS_DATA request started in onCreateView; the
     * switch looks only at resultCode, and any code not listed does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Handle the result of the TTS data check
        switch (resultCode) {
            // Missing data, install it
            case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
            case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
            case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
                Intent installIntent = new Intent();
                installIntent
                        .setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
                break;
            // Success, create the TTS instance
            case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
                // Engine creation is asynchronous: the spinner is filled only once onInit reports
                // SUCCESS.
                textToSpeech = new TextToSpeech(getContext(),
                        new TextToSpeech.OnInitListener() {

                            @Override
                            public void onInit(int status) {
                                if (status == TextToSpeech.SUCCESS) {
                                    // Keys are display names and values are locale strings.
                                    // Because languageMap is a TreeMap, entries come out sorted by
                                    // display name, and two locales with the same display name
                                    // keep only the later one.
                                    Set<Locale> locales = textToSpeech.getAvailableLanguages();
                                    for (Locale language: locales){
                                        if (language.getDisplayName() != null)
                                            languageMap.put(language.getDisplayName(), language.toString());
                                        else
                                            languageMap.put(language.toString(), language.toString());

                                    }

                                    ArrayAdapter<String> languagesAdapter;
                                    boolean foundArabic = false;

                                    try{

                                        // Falls back to the context when the activity fails;
                                        // if both fail the spinner is left unfilled.
                                        languagesAdapter = new ArrayAdapter<String>
                                                (getActivity(),
                                                        android.R.layout.simple_spinner_item);
                                    }catch (Exception ex){
                                        try {
                                            languagesAdapter = new ArrayAdapter<String>
                                                (getContext(),
                                                        android.R.layout.simple_spinner_item);
                                        }catch (Exception e){
                                            return;
                                        }
                                    }


                                    // Adapter positions follow the TreeMap's key order, which lets
                                    // the selection loop below find a position by walking values()
                                    // in the same order.
                                    for (Map.Entry<String, String> entry : languageMap.entrySet()){//get a list of the languages supported by the TTS
                                        String displayName = entry.getKey();
                                        // Any name starting with ara, e.g. Arabic (Egypt), counts
                                        // as engine-provided Arabic and suppresses the extra entry
                                        // added below.
                                        if (!foundArabic && displayName.toLowerCase().startsWith("ara"))
                                            foundArabic = true;
                                        languagesAdapter.add(displayName);

                                    }

                                    // The fallback Arabic entry is appended last, so its position
                                    // is always getCount() - 1.
                                    if (!foundArabic)
                                        languagesAdapter.add("Arabic - Beta version");

                                    languagesAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    languageSpinner.setAdapter(languagesAdapter);
                                    String deviceLocale = "";
                                    Configuration config = getResources().getConfiguration();
                                    deviceLocale = config.locale.toString();

                                    // Without a saved choice, the device locale is used in the
                                    // form of languageMap's values, e.g. en_US.
                                    String selected = App.prefs.getString("LOCAL_LANGUGE", deviceLocale);
                                    // The listener is attached before setSelection so the restored
                                    // choice passes through onItemSelected, which returns early
                                    // when it equals the stored value.
                                    languageSpinner.setOnItemSelectedListener(LanguageFragment.this);
                                    if (!selected.equals("Arabic - Beta version")) {
                                        int i = 0;
                                        // Index i counts values in key order, matching adapter
                                        // positions; e.g. a saved en_US at the third map entry
                                        // selects position 2. If no value matches, no selection is
                                        // made here.
                                        for (String key : languageMap.values()) {
                                            if (key.equals(selected)) {
                                                languageSpinner.setSelection(i, true);
                                                break;
                                            }
                                            i++;
                                        }
                                    }else{
                                        languageSpinner.setSelection(languageSpinner.getAdapter().getCount() - 1);

                                    }
                                    languageSpinner.setEnabled(true);


                                } else {
                                    Log.e("GGGG",
                                            "failed to load TTS");
                                }
                            }
                        });
                break;
            // Missing TTS
            case TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL:
                // Without a usable engine, this page is popped from the parent fragment manager.
                getParentFragmentManager()
                        .popBackStack();
                break;
        }
    }
    public Spinner languageSpinner;
    public TextToSpeech textToSpeech;
    /**
     * Sorted map from display name to locale string, filled in onInit and read in onItemSelected.
     */
    public TreeMap<String, String> languageMap = new TreeMap<String, String>();

    /**
     * The framework re-creates fragments through this no-argument constructor, so it defaults to
     * the language page's wizard slot, 1.
     */
    public LanguageFragment() {
        super();
        pageIndex = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wizard_screen1, container, false);
        // The page sits in the wizard's pager, also when the framework re-creates it.
        pager = (ViewPager) container;
        languageSpinner = (Spinner) v.findViewById(R.id.spinner_available_languages);
        Button next = (Button) v.findViewById(R.id.nextButton);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next advances one page, while Previous always jumps back to the first page.
                pager.setCurrentItem(pageIndex + 1);

            }
        });
        Button previous= (Button) v.findViewById(R.id.prevoiusButton);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);

            }
        });
        arabicNamesCheck = (CheckBox) v.findViewById(R.id.tts_fragment_arabic_names);
        francoNamesCheck = (CheckBox) v.findViewById(R.id.tts_fragment_franco_names);
        // Both options default to enabled; the listeners are attached after setChecked, so
        // restoring the state writes nothing.
        arabicNamesCheck.setChecked(App.prefs.getBoolean("ENABLE_ARABIC_NAMES", true));
        francoNamesCheck.setChecked(App.prefs.getBoolean("ENABLE_FRANCO_NAMES", true));
        arabicNamesCheck.setOnCheckedChangeListener(this);
        francoNamesCheck.setOnCheckedChangeListener(this);

        // Check the TTS data first
        try {
            final Intent checkTTSIntent = new Intent();
            checkTTSIntent
                    .setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);

            // Request code 99, which onActivityResult does not check. If no activity handles the
            // action, the catch block logs the exception and shows a toast.
            startActivityForResult(checkTTSIntent,
                    99, null);
        } catch (final Exception e) {
            App.log("ex", "WizardFragment getTTS " + e.toString(), e.getMessage());
            Toast.makeText(getActivity(),
                    "This operation is not supported by your device",
                    Toast.LENGTH_LONG).show();
        }

        return v;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // Writes both checkbox states whichever one changed, then commits synchronously.
        App.editor.putBoolean("ENABLE_ARABIC_NAMES", arabicNamesCheck.isChecked()) ;
        App.editor.putBoolean("ENABLE_FRANCO_NAMES", francoNamesCheck.isChecked());
        App.editor.commit();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == languageSpinner){
            // Selecting the fallback Arabic entry forces Arabic names on and hides that checkbox;
            // any other choice shows it again with its current state.
            String selected = languageSpinner.getAdapter().getItem(position).toString();
            if (selected.equals("Arabic - Beta version")){
                arabicNamesCheck.setChecked(true);
                arabicNamesCheck.setVisibility(View.GONE);
            }else{
                arabicNamesCheck.setVisibility(View.VISIBLE);
            }
            // The extra Arabic entry has no languageMap key, so it is stored literally; every
            // other display name is stored as its locale string.
            if (!selected.equals("Arabic - Beta version"))
                selected = languageMap.get(selected);
            // Skipping an unchanged value avoids a write when the restored selection fires this
            // callback.
            String prevLang = App.prefs.getString("LOCAL_LANGUGE", "");
            if (prevLang.equals(selected))
                return;


            App.prefs.edit().putString("LOCAL_LANGUGE", selected).commit();


        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDestroy() {
        // The TTS engine exists only after a PASS result, hence the null check.
        if (textToSpeech != null)
            textToSpeech.shutdown();
        super.onDestroy();
    }
}
