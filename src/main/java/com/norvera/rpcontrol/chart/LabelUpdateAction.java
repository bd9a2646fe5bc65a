package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.codename1.w.z;

/**
 * Listener that passes the owner, both labels and each event to MainForm.updateLabels. It holds no
 * state of its own.
 */
final class LabelUpdateAction implements f {

    private final MainForm owner;
    private final z label1;
    private final z label2;

    private LabelUpdateAction(MainForm owner, z label1, z label2) {
        this.owner = owner;
        this.label1 = label1;
        this.label2 = label2;
    }

    public static f createLabelUpdate(MainForm owner, z label1, z label2) {
        return new LabelUpdateAction(owner, label1, label2);
    }

    @Override
    public void a(d evt) {
        MainForm.updateLabels(owner, label1, label2, evt);
    }
}
