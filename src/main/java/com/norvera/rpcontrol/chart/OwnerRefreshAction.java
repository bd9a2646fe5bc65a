package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards each event with the owning form to MainForm.refresh.
 */
final class OwnerRefreshAction implements b {

    private final MainForm owner;

    private OwnerRefreshAction(MainForm owner) {
        this.owner = owner;
    }

    public static b createOwnerRefresh(MainForm owner) {
        return new OwnerRefreshAction(owner);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.refresh(owner, evt);
    }
}
