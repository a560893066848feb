// Stand-in for Play services' signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
