/* Stand-in for Codename One's local notification callback (shortened name com.codename1.n.b). */
package com.codename1.n;

public interface b {
    /** Called with the id of the local notification the app was opened from. */
    void a(String notificationId);
}
