// Stand-in for Play services' sign-in store; nothing signs in here, so it holds no account.
package k2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class a_2 {
    private static a_2 instance;
    public GoogleSignInAccount account;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public GoogleSignInAccount b() {
        return account;
    }
}
