/*
 * Hosts messages when no other activity can: onCreate marks it visible and asks
 * AppManager.instance to show its message and any pending ones, then closes when nothing is
 * pending; finish clears the visible flag that AppManager reads.
 */
package app.tools;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class TransparentActivity extends FragmentActivity {

    public static boolean visible = false;

    /* ***** Methods ***** */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visible = true;
        AppManager.instance.showMessage(this);
        if (!AppManager.instance.showPendingMessage(this,true)) finish();
    }

    @Override
    public void finish() {
        super.finish();
        visible = false;
    }

}
