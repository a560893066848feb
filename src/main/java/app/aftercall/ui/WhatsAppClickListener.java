/*
 * Opens a WhatsApp chat for the number in the tapped view's tag, using an smsto: URI with an empty
 * body restricted to the com.whatsapp package. If starting the activity throws, for example when
 * no activity matches, a long toast says the app may be missing.
 */
package app.aftercall.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class WhatsAppClickListener implements View.OnClickListener {
    public final AfterCallFragment fragment;

    public WhatsAppClickListener(AfterCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String number = view.getTag().toString();
        try {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number + "?body="));
            i.setPackage("com.whatsapp");
            fragment.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "it may be you dont have app", Toast.LENGTH_LONG).show();
        }
    }
}
