/*
 * Handles a tap in a TtsOptionsFragment list by highlighting the tapped position, then firing the
 * fragment's test button through performClick so that each selection also runs that button's
 * handler.
 */
package app.settings;

import android.view.View;
import android.widget.AdapterView;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final TtsOptionsFragment owner;
    public ListItemClickListener(TtsOptionsFragment owner) {
        this.owner = owner;
  }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.highlightSelectedCharacter(position);
        owner.testButton.performClick();
    }
}
