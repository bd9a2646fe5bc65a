/* Stand-in for Codename One's Container (shortened name com.codename1.w.n): plain state, no drawing engine.
 * A container keeps its children in order with their constraints; its layout records them. */
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class n extends l_2 {
    /** The children in order, each with the constraint it was added with. */
    private final List<Slot> slots = new java.util.concurrent.CopyOnWriteArrayList<>();
    private com.codename1.w.e.f layout;
    private boolean scrollableX, scrollableY;

    public n() {
        this(new com.codename1.w.e.c());
    }

    public n(com.codename1.w.e.f layout) {
        super("Container");
        this.layout = layout;
    }

    /** setLayout */
    public void a(com.codename1.w.e.f layout) {
        this.layout = layout;
        for (Slot slot : slots) {
            if (layout != null) {
                layout.addLayoutComponent(slot.constraint, slot.component, this);
            }
        }
    }

    /** getLayout */
    public com.codename1.w.e.f c() {
        return layout;
    }

    /** add: appends the component; returns this container for chaining. */
    public n o(l_2 c) {
        insert(null, c);
        return this;
    }

    /** addComponent */
    public void a(l_2 c) {
        insert(null, c);
    }

    /** addComponent with a layout constraint */
    public void a(Object constraint, l_2 c) {
        insert(constraint, c);
    }

    /** add with a layout constraint; returns this container for chaining. */
    public n b(Object constraint, l_2 c) {
        insert(constraint, c);
        return this;
    }

    private void insert(Object constraint, l_2 c) {
        if (c == null) {
            throw new NullPointerException("component is null");
        }
        if (c.ak() != null) {
            c.ak().removeChild(c);
        }
        slots.add(new Slot(c, constraint));
        c.setParent(this);
        if (layout != null) {
            layout.addLayoutComponent(constraint, c, this);
        }
        if (V() > 0 || W() > 0) {
            c.setBounds(Q(), R(), V(), W());
            if (c instanceof n) {
                ((n) c).layoutChildren();
            }
        }
    }

    void removeChild(l_2 c) {
        Slot hit = null;
        for (Slot slot : slots) {
            if (slot.component == c) {
                hit = slot;
            }
        }
        if (hit != null) {
            slots.remove(hit);
            c.setParent(null);
            if (layout != null) {
                layout.removeLayoutComponent(c);
            }
        }
    }

    /** removeAll */
    public void j_() {
        for (l_2 c : children()) {
            removeChild(c);
        }
    }

    /** revalidate: each child takes this container's bounds again. */
    public void E() {
        layoutChildren();
    }

    /** animateLayout: laid out at once in this stand-in. */
    public void v(int durationMs) {
        layoutChildren();
    }

    /** setScrollableY */
    public void h(boolean b) {
        scrollableY = b;
    }

    /** setScrollableX */
    public void g(boolean b) {
        scrollableX = b;
    }

    /** paint: the background, then each shown child. */
    @Override
    public void a(v g) {
        super.a(g);
        for (l_2 c : children()) {
            if (!c.bN()) {
                c.a(g);
            }
        }
    }

    @Override
    void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
        layoutChildren();
    }

    void layoutChildren() {
        for (l_2 c : children()) {
            c.setBounds(Q(), R(), V(), W());
        }
    }

    /** The children in order (a copy). */
    List<l_2> children() {
        List<l_2> out = new ArrayList<>();
        for (Slot slot : slots) {
            out.add(slot.component);
        }
        return out;
    }

    private static final class Slot {
        final l_2 component;
        final Object constraint;

        Slot(l_2 component, Object constraint) {
            this.component = component;
            this.constraint = constraint;
        }
    }

    /**
     * Test helper: the first component in this container's tree (itself included) whose text,
     * name or UIID equals the given string, or null.
     */
    public l_2 find(String textNameOrUiid) {
        return find(this, textNameOrUiid);
    }

    private static l_2 find(l_2 c, String key) {
        if (c.matches(key)) {
            return c;
        }
        if (c instanceof n) {
            for (l_2 child : ((n) c).children()) {
                l_2 hit = find(child, key);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Override
    String describe() {
        StringBuilder b = new StringBuilder(super.describe());
        if (layout != null) {
            b.append(" layout=").append(layout);
        }
        if (scrollableX || scrollableY) {
            b.append(" scrollable=").append(scrollableX ? "X" : "").append(scrollableY ? "Y" : "");
        }
        return b.toString();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(super.toString());
        for (Slot slot : slots) {
            Object k = slot.constraint;
            String child = slot.component.toString().replace("\n", "\n  ");
            b.append("\n  ").append(k == null ? "" : k + ": ").append(child);
        }
        return b.toString();
    }
}
