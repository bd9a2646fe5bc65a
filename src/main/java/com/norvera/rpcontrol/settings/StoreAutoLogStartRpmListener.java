/*
 * ShiftChooser registers this on autoLogStartRpm, so every change to that value is saved into the
 * current RPM profile.
 */
package com.norvera.rpcontrol.settings;

/**
 * One shared, stateless listener; every event goes straight to ShiftChooser.storeIntoCurrent.
 */
final class StoreAutoLogStartRpmListener implements com.codename1.r.f {
    
    private final static StoreAutoLogStartRpmListener INSTANCE = new StoreAutoLogStartRpmListener();
    
    private StoreAutoLogStartRpmListener() {
    }
    
    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        // The profile name is read when the event fires, so no owner has to be held.
        ShiftChooser.storeIntoCurrent(evt);
    }
}
