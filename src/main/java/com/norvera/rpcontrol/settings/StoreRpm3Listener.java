package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to storeIntoChosen together with that owner.
 */
final class StoreRpm3Listener implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private StoreRpm3Listener(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new StoreRpm3Listener(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.storeIntoChosen(owner, evt);
    }
}
