package com.norvera.rpcontrol.chart;

/**
 * Runnable that calls MainForm.resetState with the owner.
 */
final class OwnerResetTask implements Runnable {

    private final MainForm owner;

    private OwnerResetTask(MainForm owner) {
        this.owner = owner;
    }

    public static Runnable createOwnerResetTask(MainForm owner) {
        return new OwnerResetTask(owner);
    }

    @Override
    public void run() {
        MainForm.resetState(owner);
    }
}
