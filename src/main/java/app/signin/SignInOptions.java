/*
 * Sign-in options with no fields, shared through DEFAULT. equals rejects anything that is not a
 * SignInOptions and otherwise returns e_2.a applied only to nulls. hashCode hashes a fixed array,
 * so every instance has the same hash code.
 */
package app.signin;

import java.util.Arrays;

import o2.e_2;

public final class SignInOptions implements m2.a_2.d_2 {

    /** Default options */
    public static final SignInOptions DEFAULT = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions other = (SignInOptions) obj;

        return e_2.a(null, null) && e_2.a(null, null) && e_2.a(null, null) && e_2.a(null, null) && e_2.a(null, null);

    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

}
