/* Stand-in for Codename One's SMS share service (shortened name com.codename1.u.c): a share target labelled "SMS". */
package com.codename1.u;

public class c extends e {
    public c() {
        super("SMS");
    }
}
