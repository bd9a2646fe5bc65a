/* Stand-in for Codename One's Form (shortened name com.codename1.w.u): plain state, no drawing engine.
 * Showing a form makes it the Display's current one at the display's size; show and orientation
 * listeners fire on the EDT. The form is its own content pane. */
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class u extends n {
    private String title = "";
    private boolean scrollable = true;
    private final List<com.codename1.w.b.b> showListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<com.codename1.w.b.b> orientationListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private l_2 focused;

    public u() {
        this(new com.codename1.w.e.c());
    }

    public u(com.codename1.w.e.f layout) {
        super(layout);
        initKind("Form");
    }

    /** setTitle */
    public void b(String title) {
        this.title = title == null ? "" : title;
    }

    String title() {
        return title;
    }

    /** setScrollable */
    public void c_(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** show: becomes the current form; show listeners fire on the EDT. */
    public void cd() {
        q.c().setCurrent(this);
        fireShow();
    }

    /** showBack: shown again (going back to it). */
    public void cc() {
        cd();
    }

    /** getContentPane: the form itself in this stand-in. */
    public n bR() {
        return this;
    }

    /** addShowListener */
    public void a(com.codename1.w.b.b l) {
        showListeners.add(l);
    }

    /** addOrientationListener */
    public void i(com.codename1.w.b.b l) {
        orientationListeners.add(l);
    }

    void fireShow() {
        fire(showListeners);
    }

    void fireOrientation() {
        fire(orientationListeners);
    }

    private void fire(List<com.codename1.w.b.b> listeners) {
        final List<com.codename1.w.b.b> copy = new ArrayList<>(listeners);
        if (copy.isEmpty()) {
            return;
        }
        q.post(() -> {
            com.codename1.w.b.a_2 evt = new com.codename1.w.b.a_2(this);
            for (com.codename1.w.b.b l : copy) {
                l.a(evt);
            }
        });
    }

    void setFocused(l_2 c) {
        focused = c;
    }

    @Override
    String describe() {
        String d = "title=\"" + title + "\" " + super.describe();
        if (!scrollable) {
            d += " not-scrollable";
        }
        if (focused != null) {
            d += " focused=" + focused.typeName();
        }
        return d;
    }
}
