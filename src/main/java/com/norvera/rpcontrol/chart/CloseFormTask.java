/*
 * Runnable holding one form whose run() calls cf() on it; ChartForm builds one for its
 * chart-building dialog.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.p;

final class CloseFormTask implements Runnable {

    private final p form;

    private CloseFormTask(p form) {
        this.form = form;
    }

    public static Runnable createCloseFormTask(p form) {
        return new CloseFormTask(form);
    }

    @Override
    public void run() {
        form.cf();
    }
}
