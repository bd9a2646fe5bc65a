package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.i_2;

/**
 * Passes the owner, the i_2 share button and each event to MainForm.shareSnapshot.
 */
final class ShareAction implements b {

    private final MainForm owner;
    private final i_2 shareButton;

    private ShareAction(MainForm owner, i_2 shareButton) {
        this.owner = owner;
        this.shareButton = shareButton;
    }

    public static b createShareAction(MainForm owner, i_2 shareButton) {
        return new ShareAction(owner, shareButton);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.shareSnapshot(owner, shareButton, evt);
    }
}
