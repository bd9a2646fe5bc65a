package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to access$1800 together with that owner.
 */
final class OwnerRefreshForwarder implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private OwnerRefreshForwarder(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new OwnerRefreshForwarder(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.access$1800(owner, evt);
    }
}
