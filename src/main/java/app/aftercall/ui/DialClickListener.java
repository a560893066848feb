/*
 * Forwards a tap on a phone row's dial button to the fragment's callNumber, using the number
 * stored in the view's tag.
 */
package app.aftercall.ui;

import android.view.View;

public class DialClickListener implements View.OnClickListener {
    public final AfterCallFragment fragment;

    public DialClickListener(AfterCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.callNumber(view.getTag().toString());
    }
}
