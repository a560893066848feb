// Stand-in for Play services' resolve-account request.
package o2;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class q_2 {
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public q_2(Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
