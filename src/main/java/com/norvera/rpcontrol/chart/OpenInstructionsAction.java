/*
 * Stateless action whose single shared instance passes every action event to
 * InfoPage.openInstructions; getInstance always returns that same object.
 */
package com.norvera.rpcontrol.chart;

final class OpenInstructionsAction implements com.codename1.w.b.b {
    private static final OpenInstructionsAction INSTANCE = new OpenInstructionsAction();

    private OpenInstructionsAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        InfoPage.openInstructions(evt);
    }
}
