// Stand-in for Play services' client settings: the account and the scopes it asks for.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientSettings {
    public final Account a;
    public final Set<Scope> b;

    public ClientSettings(Account account, Set<Scope> scopes) {
        this.a = account;
        this.b = scopes;
    }
}
