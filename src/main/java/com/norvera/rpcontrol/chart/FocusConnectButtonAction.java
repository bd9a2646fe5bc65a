/*
 * Wraps MainForm.focusConnectButton as a listener object bound to one ConnectButton; create fixes
 * the button through the private constructor, and each call to a passes it with the event.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards each event with its ConnectButton to MainForm.focusConnectButton.
 */
final class FocusConnectButtonAction implements b {

    private final ConnectButton connectButton;

    private FocusConnectButtonAction(ConnectButton connectButton) {
        this.connectButton = connectButton;
    }

    public static b create(ConnectButton connectButton) {
        return new FocusConnectButtonAction(connectButton);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.focusConnectButton(connectButton, evt);
    }
}
