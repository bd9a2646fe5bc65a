/*
 * Flips the stats panel between two states on each press, swapping the button's icon and label to
 * match. In both branches it calls bR().v(450) on the owner form.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.d_2;
import com.codename1.w.n;
import com.codename1.w.t;

final class ToggleStatsAction implements b {

    private final ChartForm owner;
    private final n statsPanel;
    private final d_2 statsButton;

    private ToggleStatsAction(ChartForm owner, n statsPanel, d_2 statsButton) {
        this.owner = owner;
        this.statsPanel = statsPanel;
        this.statsButton = statsButton;
    }

    public static b createToggleStatsAction(ChartForm owner, n statsPanel, d_2 statsButton) {
        return new ToggleStatsAction(owner, statsPanel, statsButton);
    }

    @Override
    public void a(a_2 evt) {
        if (statsPanel.bN()) {
            statsPanel.C(false);
            t.a(statsButton, '\ue5ce');
            statsButton.b("HIDE STATS");
            owner.bR().v(450);
        } else {
            statsPanel.C(true);
            t.a(statsButton, '\ue5cf');
            statsButton.b("SHOW STATS");
            owner.bR().v(450);
        }
    }
}
