package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.i_2;

/**
 * Holds the form and the nine widgets given at creation, so each action can pass them all back to
 * the form in one call.
 */
final class ChartSetupListener implements com.codename1.w.b.b {
    private final MainForm controller;
    private final com.codename1.f.a_2 host;
    private final com.codename1.w.n container;
    private final i_2 label;
    private final d_2 icon;
    private final com.codename1.w.z panel;
    private final com.codename1.w.j.e layout;
    private final com.codename1.w.n header;
    private final com.codename1.w.n footer;
    private final com.codename1.w.n body;

    private ChartSetupListener(MainForm controller, com.codename1.f.a_2 host, com.codename1.w.n container, i_2 label, d_2 icon, com.codename1.w.z panel, com.codename1.w.j.e layout, com.codename1.w.n header, com.codename1.w.n footer, com.codename1.w.n body) {
        this.controller = controller;
        this.host = host;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.panel = panel;
        this.layout = layout;
        this.header = header;
        this.footer = footer;
        this.body = body;
    }

    public static com.codename1.w.b.b create(MainForm controller, com.codename1.f.a_2 host, com.codename1.w.n container, i_2 label, d_2 icon, com.codename1.w.z panel, com.codename1.w.j.e layout, com.codename1.w.n header, com.codename1.w.n footer, com.codename1.w.n body) {
        return new ChartSetupListener(controller, host, container, label, icon, panel, layout, header, footer, body);
    }

    @Override
    public void a(com.codename1.w.b.a_2 event) {
        // The widgets go in constructor order with the event last, and this order has to match the
        // form handler's parameters.
        MainForm.access$800(this.controller, this.host, this.container, this.label, this.icon, this.panel, this.layout, this.header, this.footer, this.body, event);
    }
}
