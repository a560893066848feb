/*
 * Builds the About screen: inflates the layout, makes this fragment the click listener for the
 * rate, like, share and hidden invite buttons, and shows the app version inside the about text.
 * Clicks are dispatched by view id to the shared App.appManager, which shows the rate dialog,
 * sends a plain-text share intent plus an analytics event, or checks the connection before turning
 * on link handling for the like button.
 */
package app.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.tools.AppManager;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

public class AboutFragment extends Fragment implements View.OnClickListener {
    public ViewPager pager;
    public int pageIndex;

    public AboutFragment() {
        super();
    }

    /**
     * Stores the caller's page position in pageIndex.
     */
    public AboutFragment(int index) {
        super();
        pageIndex = index;
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   	
    	View rootView = inflater.inflate(R.layout.about_fragment, container, false);
    	
		Button btLike = (Button)rootView.findViewById(R.id.about_tv_likeFacbook);
		Button btInvite = (Button)rootView.findViewById(R.id.about_invtite_facebook);
		Button btShare = (Button)rootView.findViewById(R.id.about_share_facebook);
		
		//FACEBOOK INVITE
		btInvite.setVisibility(Button.GONE);
		
		Button btRate = (Button)rootView.findViewById(R.id.about_rate);
		
		btRate.setOnClickListener(this);
		btInvite.setOnClickListener(this);
		btLike.setOnClickListener(this);
		btShare.setOnClickListener(this);
		
		// "10" is kept only if the package lookup throws; the result replaces the "xx" placeholder
		// in the about string.
		String versionName = "10";
		try {
			versionName = "" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}	
		
		TextView about = (TextView)rootView.findViewById(R.id.about_tv_version);
		about.setText(getString(R.string.about).replace("xx", versionName));
        return rootView;
    }
    
    
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.about_rate:
			App.appManager.showRateDialog(getActivity());
			break;
		
		case R.id.about_share_facebook: {
			AppManager manager = App.appManager;
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String shareTitle = manager.context.getString(R.string.shareTitle);
			String shareSubject = manager.context.getString(R.string.shareSubject);
			// The "xx" placeholder in the share body becomes the app link saved in prefs under the
			// spApplink key, or settings.appLink when none is saved.
			String shareBody = manager.context.getString(R.string.shareBody)
					.replace("xx", manager.prefs.getString(manager.context.getString(R.string.spApplink), manager.settings.appLink));
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			shareIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
			// Starting an activity from a Context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK, and manager.context is used here instead of the fragment's
			// activity.
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			manager.context.startActivity(shareIntent);
			manager.sendAnalytics("JCTShare", "Share", "Shared");
			break;
		}
			
		case R.id.about_tv_likeFacbook:
			
			// Button extends TextView, so when ensureConnection reports true the button gets
			// LinkMovementMethod and links in its text respond to taps.
			if(App.appManager.ensureConnection(true, true, getActivity(), "like", null)) {
				((Button)v).setMovementMethod(LinkMovementMethod.getInstance() );
			}
			break;
			
		}
		
	}
    
}
