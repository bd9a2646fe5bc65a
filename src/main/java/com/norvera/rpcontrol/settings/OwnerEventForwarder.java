package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to access$2800 together with that owner.
 */
final class OwnerEventForwarder implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private OwnerEventForwarder(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new OwnerEventForwarder(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.access$2800(owner, evt);
    }
}
