package com.norvera.rpcontrol.settings;

/**
 * One shared, stateless listener; every event goes straight to ShiftChooser.access$500.
 */
final class GlobalEventLogger implements com.codename1.r.f {
    
    private final static GlobalEventLogger INSTANCE = new GlobalEventLogger();
    
    private GlobalEventLogger() {
    }
    
    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ShiftChooser.access$500(evt);
    }
}
