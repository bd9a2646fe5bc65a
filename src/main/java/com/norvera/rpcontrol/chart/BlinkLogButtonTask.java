/*
 * Adapts MainForm.blinkLogButton to Runnable for one form, fixed at create, so it can be passed
 * wherever a Runnable is expected.
 */
package com.norvera.rpcontrol.chart;

/**
 * Runnable that calls MainForm.blinkLogButton with the owner.
 */
final class BlinkLogButtonTask implements Runnable {

    private final MainForm owner;

    private BlinkLogButtonTask(MainForm owner) {
        this.owner = owner;
    }

    public static Runnable create(MainForm owner) {
        return new BlinkLogButtonTask(owner);
    }

    @Override
    public void run() {
        MainForm.blinkLogButton(owner);
    }
}
