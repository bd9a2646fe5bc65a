package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to access$2600 together with that owner.
 */
final class OwnerStateForwarder implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private OwnerStateForwarder(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new OwnerStateForwarder(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.access$2600(owner, evt);
    }
}
