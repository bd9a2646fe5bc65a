package com.norvera.rpcontrol.settings;

/**
 * One shared, stateless listener; every event goes straight to ShiftChooser.access$300.
 */
final class GlobalEventCounter implements com.codename1.r.f {
    
    private final static GlobalEventCounter INSTANCE = new GlobalEventCounter();
    
    private GlobalEventCounter() {
    }
    
    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ShiftChooser.access$300(evt);
    }
}
