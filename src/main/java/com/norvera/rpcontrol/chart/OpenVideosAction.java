/*
 * Stateless action with one shared instance that passes every action event to InfoPage.openVideos,
 * returned by getInstance.
 */
package com.norvera.rpcontrol.chart;

final class OpenVideosAction implements com.codename1.w.b.b {
    private static final OpenVideosAction INSTANCE = new OpenVideosAction();

    private OpenVideosAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        InfoPage.openVideos(evt);
    }
}
