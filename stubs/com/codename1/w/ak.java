/* Stand-in for Codename One's Slider (shortened name com.codename1.w.ak): plain state, no drawing engine.
 * It keeps its progress value. */
package com.codename1.w;

public class ak extends l_2 {
    private int progress;

    public ak() {
        super("Slider");
    }

    /** setProgress (called by ProfileController, not by the first commit's code) */
    public void setProgress(int value) {
        progress = value;
    }

    @Override
    String describe() {
        return "progress=" + progress + " " + super.describe();
    }
}
