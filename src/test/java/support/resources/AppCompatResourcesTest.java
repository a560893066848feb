/*
 * Checks the project's own AppCompatResources class, which is in this package and not imported,
 * against androidx resources. It must turn a color selector into a stateful list and a vector into
 * a drawable sized by screen density.
 */
package support.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCompatResourcesTest {

    @Test
    public void colorStateListFromAnAndroidxSelector() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList list = AppCompatResources.getColorStateList(context,
                androidx.appcompat.R.color.abc_primary_text_material_light);
        assertTrue(list.isStateful());
        int enabled = list.getColorForState(new int[]{android.R.attr.state_enabled}, 0);
        // A negative attribute in a state set means that state is absent, so this asks for the
        // disabled color, which must differ from the enabled one.
        int disabled = list.getColorForState(new int[]{-android.R.attr.state_enabled}, 0);
        assertNotEquals(enabled, disabled);
    }

    @Test
    public void drawableFromAnAndroidxVector() {
        Context context = RuntimeEnvironment.getApplication();
        Drawable drawable = AppCompatResources.getDrawable(context,
                androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        float density = context.getResources().getDisplayMetrics().density;
        // Expects 24 dp converted to pixels and rounded: 24 at density 1.0 and 48 at density 2.0.
        assertEquals(Math.round(24 * density), drawable.getIntrinsicWidth());
    }
}
