/* Stand-in for Codename One's List (shortened name com.codename1.w.aa): plain state, no drawing engine.
 * It keeps its items and action listeners. */
package com.codename1.w;

import java.util.List;
import java.util.Vector;

public class aa extends l_2 {
    private final Vector<?> items;
    private boolean commandList;
    private final List<com.codename1.w.b.b> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public aa(Vector<?> items) {
        super("List");
        this.items = items;
    }

    /** setCommandList */
    public void d(boolean b) {
        commandList = b;
    }

    /** addActionListener */
    public void a(com.codename1.w.b.b l) {
        listeners.add(l);
    }

    @Override
    String describe() {
        return "items=" + items + " " + super.describe();
    }
}
