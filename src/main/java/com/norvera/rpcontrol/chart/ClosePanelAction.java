package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards each event with its ConnectButton target to MainForm.closePanel.
 */
final class ClosePanelAction implements b {

    private final ConnectButton target;

    private ClosePanelAction(ConnectButton target) {
        this.target = target;
    }

    public static b createClosePanelAction(ConnectButton target) {
        return new ClosePanelAction(target);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.closePanel(target, evt);
    }
}
