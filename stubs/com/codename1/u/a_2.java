/* Stand-in for Codename One's e-mail share service (shortened name com.codename1.u.a_2): a share target labelled "E-mail". */
package com.codename1.u;

public class a_2 extends e {
    public a_2() {
        super("E-mail");
    }
}
