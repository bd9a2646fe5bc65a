/*
 * Single shared listener whose a method does nothing; GravityAxisListener passes it to update.b
 * once the axes are fixed.
 */
package com.norvera.rpcontrol.accel;

import com.codename1.r.f;

final class NoopUpdateListener implements f {
    private static final NoopUpdateListener INSTANCE = new NoopUpdateListener();

    private NoopUpdateListener() {

    }

    public static f getInstance() {
        return INSTANCE;
    }

    public void a(com.codename1.r.d update) {

    }
}
