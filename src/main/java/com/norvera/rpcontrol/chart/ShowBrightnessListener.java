package com.norvera.rpcontrol.chart;

/**
 * Passes the slider captured at creation, with each event, to
 * ProfileController.showBrightness.
 */
final class ShowBrightnessListener implements com.codename1.r.f {

    private final com.codename1.w.ak slider;

    private ShowBrightnessListener(com.codename1.w.ak slider) {
        this.slider = slider;
    }

    public static com.codename1.r.f create(com.codename1.w.ak slider) {
        return new ShowBrightnessListener(slider);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ProfileController.showBrightness(slider, evt);
    }
}
