/*
 * Draws one rpm light for a mode from four images chosen by mode and light direction. The
 * constructor loads the images and registers a listener on lightDirection whose callback runs
 * loadImages again. A highlighted indicator also starts a Timer: its ticks change step and rising,
 * and a Runnable reads step to set the frame, stopping the timer once ak() returns null.
 */
package com.norvera.rpcontrol.chart;

import com.norvera.rpcontrol.settings.DeviceSettings;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Light indicator showing one of four frames for a mode. Highlighted ones cycle through the
 * frames; the others draw dimmed and at a smaller size.
 */
public class RpmIndicator extends com.codename1.w.z {

    private com.codename1.w.w[] images;
    private com.codename1.w.w currentImage;

    private int mode;
    private boolean rising;
    /**
     * Frame index for the animation, kept between 0 and 3 by startAnimation.
     */
    private int step;
    private boolean highlighted;
    private Timer timer;

    public RpmIndicator() {
    }

    public RpmIndicator(int mode, boolean highlight) {
        this.a("RpmIndicator");

        this.mode = mode;
        this.highlighted = highlight;
        // The array must exist before loadImages fills it.
        images = new com.codename1.w.w[4];
        this.loadImages();
        
        DeviceSettings.getInstance().lightDirection.a(RpmIndicatorRefreshListener.create(this));

        if (highlight) {
            startAnimation();
        }
    }

    private void setFrame(int frame) {
        try {
            // An index outside 0..3 is printed and leaves the current frame unchanged.
            currentImage = images[frame];
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            System.err.println(ex.toString());
        }
    }

    /**
     * Runs from the constructor and from the lightDirection listener; each run starts again at
     * frame 2, the level-3 image.
     */
    final void loadImages() {
        com.codename1.w.k.d imageLoader = com.codename1.w.k.d.e();
        String direction = (DeviceSettings.getInstance().lightDirection.r_().booleanValue() ? "bw" : "fw");

        for (int i = 0; i < 4; i++) {
            // For example, mode 2 with fw loads mode2-lvl1-fw.png through mode2-lvl4-fw.png.
            images[i] = imageLoader.e("mode" + this.mode + "-lvl" + (i + 1) + "-" + direction + ".png");
        }

        currentImage = images[2];

        this.aL();
    }

    /**
     * The frame size is taken from V(): 0.8 of it when highlighted and 0.5 otherwise, so a V() of
     * 100 gives 80 or 50.
     */
    @Override
    public void a(com.codename1.w.v g) {
        super.a(g);
        if (highlighted) {
            g.a(0x999999);
            g.a(this.Q(), this.R(), this.V(), this.W(), 5);
            this.e(currentImage.b((int) (this.V() * 0.8)));
        } else {
            g.a(0x777777);
            g.a(0x00000000);
            g.d(75);
            g.d(this.Q(), this.R(), this.V(), this.W());
            g.d(0xff);
            this.e(currentImage.b((int) (this.V() * 0.5)));
        }
    }

    /**
     * Cycles the light frames up and down every 500 ms.
     */
    public void startAnimation() {
        step = 0;
        rising = true;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Frames go 1, 2, 3, 3, 2, 1, 0, 0, 1 and so on: at each end one tick only flips
                // rising, so the end frames show for two ticks.
                if (rising) {
                    if (step < 3) {
                        step++;
                    } else {
                        rising = false;
                    }
                } else {
                    if (step > 0) {
                        step--;
                    } else {
                        rising = true;
                    }
                }

                com.codename1.w.q.c().a(new Runnable() {
                    @Override
                    public void run() {
                        // Taken out of its container: the animation ends with it.
                        if (ak() == null) {
                            timer.cancel();
                            return;
                        }
                        setFrame(step);
                        ak().E();
                    }
                });
            }
        };
        timer = new Timer();
        // Delay 0, so the first tick runs at once, then every 500 ms at a fixed rate.
        timer.scheduleAtFixedRate(task, 0, 500);
    }
}
