/*
 * Forwards a tap on a phone row's message button to the fragment's sendSms, using the number kept
 * in the view's tag.
 */
package app.aftercall.ui;

import android.view.View;

public class SmsClickListener implements View.OnClickListener {
    public final AfterCallFragment fragment;

    public SmsClickListener(AfterCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.sendSms(view.getTag().toString());
    }
}
