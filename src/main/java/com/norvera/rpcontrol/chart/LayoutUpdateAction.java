package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.j.e;
import com.codename1.w.n;
import com.codename1.w.q;
import com.norvera.rpcontrol.settings.DeviceSettings;

/**
 * Reapplies the notch values and the 2 by 2 column widths each time the form fires this listener,
 * then calls E() on the form.
 */
final class LayoutUpdateAction implements b {

    private final ChartForm form;
    private final e layout;
    private final AccelerometerChart accelChart;
    private final ChartPanel rpmChart;
    private final n labelPanel;
    private final n horizPanel;

    private LayoutUpdateAction(ChartForm form, e layout, AccelerometerChart accelChart,
                               ChartPanel rpmChart, n labelPanel, n horizPanel) {
        this.form = form;
        this.layout = layout;
        this.accelChart = accelChart;
        this.rpmChart = rpmChart;
        this.labelPanel = labelPanel;
        this.horizPanel = horizPanel;
    }

    public static b createLayoutAction(ChartForm form, e layout,
                                       AccelerometerChart accelChart, ChartPanel rpmChart, n labelPanel, n horizPanel) {
        return new LayoutUpdateAction(form, layout, accelChart, rpmChart, labelPanel, horizPanel);
    }

    @Override
    public void a(a_2 evt) {
        // change the orientation if needed
        if (q.c().R()) {
            // add padding for the notch on devices whose model contains "X"
            if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
                // These are the same values ChartForm's constructor uses for this branch. Here the
                // widths give 100 to rpmChart and labelPanel and 0 to the other two.
                form.O().j(q.c().a(4.5F));
                form.O().i(q.c().a(4.5F));
                form.O().k(q.c().a(0.0F));
                form.O().l(q.c().a(0.0F));
            }

            ((e.a_2) layout.b(accelChart)).d(0);
            ((e.a_2) layout.b(rpmChart)).d(100);
            ((e.a_2) layout.b(labelPanel)).d(100);
            ((e.a_2) layout.b(horizPanel)).d(0);
        } else {
            // add padding for the notch on devices whose model contains "X"
            if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
                // Mirror of the branch above. Here the widths split each row 66 + 34 = 100.
                form.O().j(q.c().a(0.0F));
                form.O().i(q.c().a(0.0F));
                form.O().k(q.c().a(4.5F));
                form.O().l(q.c().a(4.5F));
            }

            ((e.a_2) layout.b(accelChart)).d(34);
            ((e.a_2) layout.b(rpmChart)).d(66);
            ((e.a_2) layout.b(labelPanel)).d(66);
            ((e.a_2) layout.b(horizPanel)).d(34);
        }
        // Called whichever branch ran.
        form.E();
    }
}
