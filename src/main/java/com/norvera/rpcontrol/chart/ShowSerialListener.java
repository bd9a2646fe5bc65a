/*
 * Listener that forwards each event to InfoPage.showSerial together with the label given to bind;
 * each bind call creates a separate instance.
 */
package com.norvera.rpcontrol.chart;

final class ShowSerialListener implements com.codename1.r.f {
    private final com.codename1.w.z target;

    private ShowSerialListener(com.codename1.w.z target) {
        this.target = target;
    }

    public static com.codename1.r.f bind(com.codename1.w.z label) {
        return new ShowSerialListener(label);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        InfoPage.showSerial(target, evt);
    }
}
