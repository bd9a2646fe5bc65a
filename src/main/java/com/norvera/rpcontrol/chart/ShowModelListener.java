/*
 * Listener that forwards each event to InfoPage.showModel together with the label given to bind;
 * each bind call creates a separate instance.
 */
package com.norvera.rpcontrol.chart;

final class ShowModelListener implements com.codename1.r.f {
    private final com.codename1.w.z target;

    private ShowModelListener(com.codename1.w.z target) {
        this.target = target;
    }

    public static com.codename1.r.f bind(com.codename1.w.z label) {
        return new ShowModelListener(label);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        InfoPage.showModel(target, evt);
    }
}
