/*
 * Holds a phone number with a Context; the constructor leaves time unset, so it starts at 0.
 */
package app.aftercall.ui;

import android.content.Context;

public class CallerInfo {
    public String number;
    public Context context;
    public long time;

    public CallerInfo(String number,Context context) {
        this.number = number;
        this.context = context;
    }

}
