package smartroid.pronouncewhoiscalling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import jc.aftercall.AfterCallActivity;
import jc.aftercall.Calls;

/**
 * The app's start (README): the Application and MainActivity, a PNG and the texts of the screen,
 * then a ringing call from -Dnumber (default +15550100) with the contacts of -Dcontacts
 * ("name=number;..."): what was spoken and what the after-call screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * The PNGs go under target/, which must already exist, or FileOutputStream throws.
     */
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main, "target/start-screen.png");
        // the main screen's "After call" button: its settings (seen once, the after-call screen
        // then shows the call instead of its first-use notice)
        main.showFragment("AfterCall");
        show(main, "target/after-call-settings.png");

        String number = System.getProperty("number", Calls.NUMBER);
        Calls.setUp();
        // a phone's package manager gives the manifest's icon by name; Robolectric's is told it
        PackageManager packages = Calls.app().getPackageManager();
        shadowOf(packages).setApplicationIcon(main.getPackageName(), main.getApplicationInfo().loadIcon(packages));
        // Contacts get ids 1, 2, 3 in the order given.
        int id = 1;
        // An entry without "=" throws on nameNumber[1]; "A=1=2" keeps only "1" as the number.
        for (String contact : System.getProperty("contacts", "Ahmed Ali=" + Calls.NUMBER).split(";")) {
            if (contact.trim().isEmpty()) {
                continue; // -Dcontacts="": no contacts
            }
            String[] nameNumber = contact.split("=");
            Calls.contact(id++, nameNumber[0].trim(), nameNumber[1].trim(), Phone.TYPE_MOBILE, null);
        }
        Calls.call(number, Calls.RINGING);
        Intent speech = shadowOf(Calls.app()).getNextStartedService();
        SpeachService service = Robolectric.buildService(SpeachService.class, speech).create()
                .startCommand(0, 1).get();
        if (service.speechThread != null) {
            service.speechThread.join(10000);
        }
        System.out.println("Spoken: " + shadowOf(service.tts).getSpokenTextList());

        // Answering and hanging up; gives null when the app raises no after-call screen.
        Intent afterCall = Calls.call(number, Calls.OFFHOOK, Calls.IDLE);
        if (afterCall == null) {
            System.out.println("No after-call screen.");
            return;
        }
        show(Robolectric.buildActivity(AfterCallActivity.class, afterCall).setup().get(),
                "target/after-call-screen.png");
    }

    /** Writes the activity's window to a PNG and prints the texts shown in it. */
    static void show(Activity activity, String png) throws Exception {
        // Lays out the window first; a width or height of 0 would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        texts(screen, texts);
        System.out.println(activity.getClass().getSimpleName() + " (" + png + "):" + texts);
    }

    static void texts(View view, StringBuilder texts) {
        // A hidden or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so each printed line holds text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
