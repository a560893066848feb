/*
 * Exposes the sign-in API as a static SignInApi instance typed by SignInOptions.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

/** Parent object of sign-in constants. */
public final class SignInConstants {

    public static final m2.a_2.a_3<g3.a_2, SignInOptions> API = new SignInApi();

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }

}
