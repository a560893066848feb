/*
 * Checks that ApiKey equality and hashCode depend on the api object, the options and the tag
 * together, and that null options and a null tag are allowed. Two api objects built from the same
 * arguments still give different keys, and so do a different tag and null options.
 */
package app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.signin.SignInConstants;
import app.signin.SignInOptions;

import org.junit.Test;

public class ApiKeyTest {

    @Test
    public void keysAreEqualForEqualApiOptionsAndTag() {
        m2.a_2<SignInOptions> api = new m2.a_2<>("SignIn.API", SignInConstants.API, new m2.a_2.g_2<>());
        ApiKey<SignInOptions> key = new ApiKey<>(api, new SignInOptions(), "tag");
        ApiKey<SignInOptions> same = new ApiKey<>(api, new SignInOptions(), "tag");
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertEquals(new ApiKey<>(api, null, null), new ApiKey<>(api, null, null));

        assertNotEquals(key, new ApiKey<>(api, new SignInOptions(), "other"));
        assertNotEquals(key, new ApiKey<>(api, null, "tag"));
        m2.a_2<SignInOptions> otherApi = new m2.a_2<>("SignIn.API", SignInConstants.API, new m2.a_2.g_2<>());
        assertNotEquals(key, new ApiKey<>(otherApi, new SignInOptions(), "tag"));
    }
}
