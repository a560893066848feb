/*
 * Checks that ActivityHolder and ConnectionResultHolder throw NullPointerException on a null
 * argument and otherwise keep what they were given.
 */
package app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoldersTest {

    @Test
    public void holdersRejectNull() {
        NullPointerException noActivity = assertThrows(NullPointerException.class, () -> new ActivityHolder(null));
        // The exception carries a fixed message, and the message is checked as well.
        assertEquals("Activity must not be null", noActivity.getMessage());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(activity, new ActivityHolder(activity).activity);

        assertThrows(NullPointerException.class, () -> new ConnectionResultHolder(null, 3));
        l2.a_2 result = new l2.a_2(4);
        ConnectionResultHolder holder = new ConnectionResultHolder(result, 3);
        assertSame(result, holder.result);
        // The holder's error code is the 3 passed in, not the 4 the result was built with.
        assertEquals(3, holder.errorCode);
    }
}
