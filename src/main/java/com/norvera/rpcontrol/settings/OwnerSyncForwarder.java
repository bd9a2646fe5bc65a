package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to access$2400 together with that owner.
 */
final class OwnerSyncForwarder implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private OwnerSyncForwarder(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new OwnerSyncForwarder(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.access$2400(owner, evt);
    }
}
