package com.norvera.rpcontrol.settings;

/**
 * One shared, stateless listener; every event goes straight to ShiftChooser.access$700.
 */
final class GlobalEventRelay implements com.codename1.r.f {
    
    private final static GlobalEventRelay INSTANCE = new GlobalEventRelay();
    
    private GlobalEventRelay() {
    }
    
    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ShiftChooser.access$700(evt);
    }
}
