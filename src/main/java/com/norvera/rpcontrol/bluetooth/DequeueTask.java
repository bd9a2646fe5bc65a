package com.norvera.rpcontrol.bluetooth;

/**
 * Keeps no state, so one shared instance is handed to every timer BTCommandQueue.dispatch sets;
 * each run sends the queue's next command.
 */
final class DequeueTask implements Runnable {
    private static final DequeueTask INSTANCE = new DequeueTask();

    private DequeueTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        BTCommandQueue.dequeue();
    }
}
