package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to access$2000 together with that owner.
 */
final class OwnerUpdateForwarder implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private OwnerUpdateForwarder(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new OwnerUpdateForwarder(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.access$2000(owner, evt);
    }
}
