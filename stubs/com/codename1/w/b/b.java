/* Stand-in for Codename One's ActionListener (shortened name com.codename1.w.b.b). */
package com.codename1.w.b;

public interface b {
    /** actionPerformed */
    void a(a_2 evt);
}
