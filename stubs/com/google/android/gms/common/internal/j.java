/* Stand-in for Google Play services' client settings (shortened name com.google.android.gms.common.internal.j):
 * the account name and the scopes asked for each API. */
package com.google.android.gms.common.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class j {
    private final String accountName;
    private final Map<Object, Set<String>> scopesByApi;

    public j(String accountName, Map<Object, Set<String>> scopesByApi) {
        this.accountName = accountName;
        this.scopesByApi = scopesByApi == null ? new HashMap<Object, Set<String>>() : new HashMap<Object, Set<String>>(scopesByApi);
    }

    /** The account name, or null without an account. */
    public String a() {
        return accountName;
    }

    /** The scopes asked for the API (empty when none). */
    public Set<String> a(Object api) {
        Set<String> scopes = scopesByApi.get(api);
        return scopes == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(scopes);
    }
}
