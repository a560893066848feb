/*
 * Hooks a host activity provides so fragments can open settings screens, show dialogs and report
 * failures.
 */
package app.settings;

public interface FragmentCallback {

	public void openSettingsFragment(String settingsFragmentName);
	
	public void showDialog(int imageN, int title, String message, int positiveButton, String tag);
	
	public void onWrongAnswer();
	
	
}
