/*
 * Second settings screen: checkboxes for silent mode, shake-to-silence, speaking unsaved numbers
 * and analytics, plus an interface-language spinner, all stored in the shared App preferences.
 * Each checkbox change rewrites all four booleans and sets DIRTY_SETTINGS. Choosing a different
 * language stores its code, sets DIRTY_SETTINGS, reapplies the language through App.appManager,
 * and pops this fragment off the back stack.
 */
package app.settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

public class UserActionsSettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	
	public CheckBox silentModeCheck;
	public CheckBox shakeSilentCheck;
	public CheckBox unsavedNumberCheck;
	public CheckBox analyticsCheck;
	public SharedPreferences prefs;
	public Spinner languageSpinner;
	public String interfaceLanguage ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	App.appManager.applyLanguage();
    	prefs = App.prefs;
        View view = inflater.inflate(R.layout.user_actions_settings_fragment, container ,false);
        silentModeCheck = (CheckBox) view.findViewById(R.id.user_settings_silentMode);
        shakeSilentCheck = (CheckBox) view.findViewById(R.id.user_settings_silentShake);
        unsavedNumberCheck = (CheckBox) view.findViewById(R.id.user_settings_SayUnsavedNumber);
        analyticsCheck = (CheckBox) view.findViewById(R.id.user_settings_sendAnalytics);
        languageSpinner =  (Spinner) view.findViewById(R.id.user_settinges_lang_spinner);

        // Positions map to codes 0 "no", 1 "en" and 2 "ar"; the selection below and onItemSelected
        // rely on this order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.languages, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // Attached before the stored selection is applied, but that selection equals
        // interfaceLanguage, so onItemSelected changes nothing for it.
        languageSpinner.setOnItemSelectedListener(this);
        silentModeCheck.setChecked(prefs.getBoolean("SILENT_MODE", false));
        shakeSilentCheck.setChecked(prefs.getBoolean("SHAKE_SILENT", false));
        unsavedNumberCheck.setChecked(prefs.getBoolean("SAY_UNSAVED_NUMBERS2",true));
        analyticsCheck.setChecked(prefs.getBoolean(getResources().getString(R.string.spSendAnalytics), true));
        // "no" is the default and leaves the spinner at position 0.
        interfaceLanguage = prefs.getString(getString(R.string.spInterfaceLangauge), "no");
        if (interfaceLanguage.equals("en"))
        	languageSpinner.setSelection(1);
        else if (interfaceLanguage.equals("ar"))
        	languageSpinner.setSelection(2);
        
        // Checkbox listeners are attached after the stored values are set, so restoring them
        // doesn't write preferences.
        silentModeCheck.setOnCheckedChangeListener(this);
        shakeSilentCheck.setOnCheckedChangeListener(this);
       
        analyticsCheck.setOnCheckedChangeListener(this);
        unsavedNumberCheck.setOnCheckedChangeListener(this);
        return view;
    }
    /**
     * Writes all four checkboxes no matter which one changed, then commits once.
     */
    public void onCheckedChanged(CompoundButton v, boolean isChecked)
    {
    	App.editor.putBoolean("SILENT_MODE", silentModeCheck.isChecked());
    	App.editor.putBoolean("SHAKE_SILENT", shakeSilentCheck.isChecked());
    	App.editor.putBoolean("SAY_UNSAVED_NUMBERS2", unsavedNumberCheck.isChecked());
    	App.editor.putBoolean("DIRTY_SETTINGS", true);
    	App.editor.putBoolean(getResources().getString(R.string.spSendAnalytics), analyticsCheck.isChecked());
    	
        App.editor.commit();
    }
	public void onItemSelected(AdapterView<?> parent, View arg1, int position,
			long arg3) 
	{
		if (parent== languageSpinner)
		{
			String language = "";
			switch (position)
			{
			case 0:
				language = "no";
				break;
			case 1:
				language= "en";
				break;	
			case 2:
				language = "ar";
				break;
			}

    		

    		// Example: with "en" stored, picking position 2 stores "ar", reapplies the language
    		// and closes the screen; picking position 1 again does nothing.
    		if (!language.equals(interfaceLanguage))
			{
				interfaceLanguage = language;
    			App.editor.putString(getString(R.string.spInterfaceLangauge), language);
				// Committed before applyLanguage runs and before the back-stack pop.
				App.editor.putBoolean("DIRTY_SETTINGS", true).commit();
	    		App.appManager.applyLanguage();
	    		getParentFragmentManager().popBackStack();
	    		
			}
		}
		// Commits on every selection, including ones that changed nothing.
		App.editor.commit();
		
	}
	public void onNothingSelected(AdapterView<?> arg0) 
	{

	}
    /**
     * Reapplies the chosen language before the superclass handles the new configuration.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    	App.appManager.applyLanguage();
    	super.onConfigurationChanged(newConfig);
    }

}
