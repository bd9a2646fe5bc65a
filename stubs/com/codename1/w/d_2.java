/* Stand-in for Codename One's Button (shortened name com.codename1.w.d_2): plain state, no drawing engine.
 * A button keeps its action listeners; a press fires them on the EDT. A toggle button keeps its
 * selected flag, which a press flips. */
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends z {
    private final List<com.codename1.w.b.b> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    boolean toggle;
    boolean selected;
    private String extraText;

    public d_2() {
        this("");
    }

    public d_2(String text) {
        super(text);
        initKind("Button");
    }

    /** addActionListener */
    public void a(com.codename1.w.b.b l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    /** removeActionListener */
    public void b(com.codename1.w.b.b l) {
        listeners.remove(l);
    }

    /** setToggle */
    public void f(boolean toggle) {
        this.toggle = toggle;
    }

    /** isSelected */
    public boolean C() {
        return selected;
    }

    /** A text the code hands the button (the app's description on the share button); kept as given. */
    public void c(String text) {
        extraText = text;
    }

    /** requestFocus: becomes the focused component of its form. */
    public void cd() {
        u f = aK();
        if (f != null) {
            f.setFocused(this);
        }
    }

    /**
     * The user's tap (press and release): a toggle flips its selected flag, then the action
     * listeners fire on the EDT (at once when called there, otherwise queued). Tests fire a
     * button this way.
     */
    public void t() {
        q.onEdt(() -> {
            pressed();
            fireAction();
        });
    }

    void pressed() {
        if (toggle) {
            selected = !selected;
        }
    }

    void fireAction() {
        com.codename1.w.b.a_2 evt = new com.codename1.w.b.a_2(this);
        for (com.codename1.w.b.b l : new ArrayList<>(listeners)) {
            l.a(evt);
        }
    }

    @Override
    String describe() {
        String d = super.describe();
        if (toggle || selected) {
            d += selected ? " selected" : " unselected";
        }
        return d;
    }
}
