package app.settings;

import android.view.View;
import android.widget.AdapterView;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final TtsOptionsFragment owner;
    public ListItemClickListener(TtsOptionsFragment f) {
        owner = f;
  }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.highlightSelectedCharacter(position);
        owner.testButton.performClick();
    }
}
