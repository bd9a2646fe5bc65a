package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.d_2;
import com.codename1.w.t;

final class ExitAction implements b {

    private final ChartForm owner;
    private final d_2 playButton;

    private ExitAction(ChartForm owner, d_2 playButton) {
        this.owner = owner;
        this.playButton = playButton;
    }

    public static b createExitAction(ChartForm owner, d_2 playButton) {
        return new ExitAction(owner, playButton);
    }

    @Override
    public void a(a_2 evt) {
        playButton.b(NoopAction.getInstance());
        t.a(playButton, '\ue039');
        owner.cf();
    }
}
