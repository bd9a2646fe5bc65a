/* Stand-in for Codename One's Facebook share service (shortened name com.codename1.u.b): a share target labelled "Facebook". */
package com.codename1.u;

public class b extends e {
    public b() {
        super("Facebook");
    }
}
