/*
 * Turns each phone state broadcast into at most one start command for SpeachService. Ringing with
 * a number sends that number as msg, and any other non-null state sends stop. A missing state, or
 * ringing without a number, sends nothing.
 */
package smartroid.pronouncewhoiscalling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Sends the ringing number to SpeachService, and "stop" once the call is answered or ends.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        Intent speech = new Intent(context, SpeachService.class);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // With no number there is nothing to speak, so no command is sent.
            if (number == null || number.length() == 0) {
                return;
            }
            speech.putExtra("msg", number);
        } else if (state != null) {
            speech.putExtra("msg", "stop");
        } else {
            return;
        }
        context.startService(speech);
    }
}
