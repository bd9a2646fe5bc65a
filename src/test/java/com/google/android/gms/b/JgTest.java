/*
 * Each test builds a fresh jg through client, varying only the account, the scope set and the
 * options, and then asserts on what A_() or i() gives back.
 */
package com.google.android.gms.b;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.a_2;
import com.google.android.gms.common.internal.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.*;

/** The auth client's extras and its rule for needing a signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class JgTest {
    /**
     * The scope set goes in as the only entry of a map under a_2.g, and the last two constructor
     * arguments are always null.
     */
    private static jg client(String account, Set<String> scopes, a_2.b options) {
        return new jg(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                new j(account, Collections.singletonMap(a_2.g, scopes)), options, null, null);
    }

    @Test
    public void extrasAreTheOptionsBundleOrAnEmptyOne() {
        Bundle options = new Bundle();
        options.putString("k", "v");
        // assertSame, not assertEquals: the test expects the very Bundle passed in the options,
        // not a copy.
        assertSame(options, client("a", Collections.singleton("s"), new a_2.b(options)).A_());
        assertTrue(client("a", Collections.singleton("s"), null).A_().isEmpty());
    }

    @Test
    public void needsBothAnAccountNameAndAuthScopes() {
        assertTrue(client("driver@example.com", Collections.singleton("email"), null).i());
        // An empty account name or an empty scope set is each expected to make i() false, even
        // when the other is present.
        assertFalse(client("", Collections.singleton("email"), null).i());
        assertFalse(client("driver@example.com", Collections.<String>emptySet(), null).i());
    }
}
