package com.norvera.rpcontrol.settings;

/**
 * Listener bound to one ShiftChooser; each event goes to followChosenName together with that owner.
 */
final class FollowChosenNameListener implements com.codename1.r.f {
    
    private final ShiftChooser owner;
    
    private FollowChosenNameListener(final ShiftChooser owner) {
        this.owner = owner;
    }
    
    public static com.codename1.r.f create(final ShiftChooser owner) {
        return new FollowChosenNameListener(owner);
    }
    
    @Override
    public void a(final com.codename1.r.d evt) {
        ShiftChooser.followChosenName(owner, evt);
    }
}
