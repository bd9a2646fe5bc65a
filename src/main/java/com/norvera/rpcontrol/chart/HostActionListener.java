package com.norvera.rpcontrol.chart;

/**
 * Action listener that passes each event to the form along with the host captured at creation.
 */
final class HostActionListener implements com.codename1.w.b.b {
    private final MainForm controller;
    private final com.codename1.f.a_2 host;

    private HostActionListener(MainForm controller, com.codename1.f.a_2 host) {
        this.controller = controller;
        this.host = host;
    }

    public static com.codename1.w.b.b create(MainForm controller, com.codename1.f.a_2 host) {
        return new HostActionListener(controller, host);
    }

    @Override
    public void a(com.codename1.w.b.a_2 event) {
        MainForm.access$700(this.controller, this.host, event);
    }
}
