package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to access$1600 together with that owner.
 */
final class OwnerResetForwarder implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private OwnerResetForwarder(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new OwnerResetForwarder(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.access$1600(owner, evt);
    }
}
