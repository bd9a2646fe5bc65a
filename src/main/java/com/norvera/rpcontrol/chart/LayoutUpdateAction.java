package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.j.e;
import com.codename1.w.l_2;
import com.codename1.w.n;
import com.codename1.w.q;
import com.norvera.rpcontrol.settings.DeviceSettings;

/**
 * Reapplies the notch values and the 2 by 2 column widths each time the form fires this listener,
 * then calls E() on the form.
 */
final class LayoutUpdateAction implements b {

    private final ChartForm callback;
    private final e layout;
    private final AccelerometerChart chart;
    /**
     * As ChartForm passes them, playback is the gauge, panel is labelPanel and panel2 is
     * horizPanel.
     */
    private final ChartPanel playback;
    private final n panel;
    private final n panel2;

    private LayoutUpdateAction(ChartForm callback, e layout, AccelerometerChart chart,
                               ChartPanel playback, n panel, n panel2) {
        this.callback = callback;
        this.layout = layout;
        this.chart = chart;
        this.playback = playback;
        this.panel = panel;
        this.panel2 = panel2;
    }

    public static b createLayoutAction(ChartForm callback, e layout,
                                       AccelerometerChart chart, ChartPanel playback, n panel, n panel2) {
        return new LayoutUpdateAction(callback, layout, chart, playback, panel, panel2);
    }

    @Override
    public void a(a_2 evt) {
        // change the orientation if needed
        if (q.c().R()) {
            // add padding for the notch on devices whose model contains "X"
            if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
                // These are the same values ChartForm's constructor uses for this branch. Here the
                // widths give 100 to playback and panel and 0 to the other two.
                callback.O().j(q.c().a(4.5F));
                callback.O().i(q.c().a(4.5F));
                callback.O().k(q.c().a(0.0F));
                callback.O().l(q.c().a(0.0F));
            }

            ((e.a_2) layout.b((l_2) chart)).d(0);
            ((e.a_2) layout.b((l_2) playback)).d(100);
            ((e.a_2) layout.b((l_2) panel)).d(100);
            ((e.a_2) layout.b((l_2) panel2)).d(0);
        } else {
            // add padding for the notch on devices whose model contains "X"
            if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
                // Mirror of the branch above. Here the widths split each row 66 + 34 = 100.
                callback.O().j(q.c().a(0.0F));
                callback.O().i(q.c().a(0.0F));
                callback.O().k(q.c().a(4.5F));
                callback.O().l(q.c().a(4.5F));
            }

            ((e.a_2) layout.b((l_2) chart)).d(34);
            ((e.a_2) layout.b((l_2) playback)).d(66);
            ((e.a_2) layout.b((l_2) panel)).d(66);
            ((e.a_2) layout.b((l_2) panel2)).d(34);
        }
        // Called whichever branch ran.
        callback.E();
    }
}
