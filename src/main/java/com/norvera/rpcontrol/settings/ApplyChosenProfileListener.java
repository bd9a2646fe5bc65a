/*
 * Forwards each event alone to ShiftChooser.applyChosenProfile, and no owner or component is
 * attached.
 */
package com.norvera.rpcontrol.settings;

/**
 * One shared, stateless listener; every event goes straight to ShiftChooser.applyChosenProfile.
 */
final class ApplyChosenProfileListener implements com.codename1.r.f {
    
    /**
     * This is built once when the class initializes; because there are no fields, sharing it
     * across registrations cannot mix state.
     */
    private final static ApplyChosenProfileListener INSTANCE = new ApplyChosenProfileListener();
    
    private ApplyChosenProfileListener() {
    }
    
    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ShiftChooser.applyChosenProfile(evt);
    }
}
