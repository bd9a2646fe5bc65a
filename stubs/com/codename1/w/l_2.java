/* Stand-in for Codename One's Component (shortened name com.codename1.w.l_2): plain state, no drawing engine.
 * A component keeps its UIID, name, styles, bounds and visible/hidden/enabled flags. */
package com.codename1.w;

public class l_2 {
    private String uiid;
    private String kind;
    private String name;
    private n parent;
    private int x, y, width, height;
    private boolean visible = true;
    private boolean hidden;
    private boolean enabled = true;
    private int scrollIncrement;
    private final com.codename1.w.g.f unselectedStyle = new com.codename1.w.g.f();
    private final com.codename1.w.g.f selectedStyle = new com.codename1.w.g.f();
    private final com.codename1.w.g.f pressedStyle = new com.codename1.w.g.f();

    public l_2() {
        this("Component");
    }

    l_2(String kind) {
        initKind(kind);
    }

    /** Sets what kind of component this is (Form, Button ...): its default UIID and toString name. */
    void initKind(String kind) {
        this.kind = kind;
        this.uiid = kind;
    }

    /** setUIID */
    public void a(String uiid) {
        this.uiid = uiid;
    }

    String uiid() {
        return uiid;
    }

    /** setName */
    public void h(String name) {
        this.name = name;
    }

    /** getStyle: the style the component shows now (its unselected style). */
    public com.codename1.w.g.f O() {
        return unselectedStyle;
    }

    /** getPressedStyle */
    public com.codename1.w.g.f ba() {
        return pressedStyle;
    }

    /** getUnselectedStyle */
    public com.codename1.w.g.f bb() {
        return unselectedStyle;
    }

    /** getSelectedStyle */
    public com.codename1.w.g.f bc() {
        return selectedStyle;
    }

    /** getX */
    public int Q() {
        return x;
    }

    /** getY */
    public int R() {
        return y;
    }

    /** getWidth */
    public int V() {
        return width;
    }

    /** getHeight */
    public int W() {
        return height;
    }

    /** getAbsoluteX (bounds are kept in display coordinates) */
    public int ar() {
        return x;
    }

    /** getAbsoluteY */
    public int as() {
        return y;
    }

    void setBounds(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
    }

    /** getParent */
    public n ak() {
        return parent;
    }

    void setParent(n p) {
        parent = p;
    }

    /** getComponentForm: the form this component sits in, or null. */
    public u aK() {
        l_2 c = this;
        while (c != null && !(c instanceof u)) {
            c = c.parent;
        }
        return (u) c;
    }

    /** repaint: nothing to draw in this stand-in. */
    public void aL() {
    }

    /** setHidden */
    public void C(boolean hidden) {
        this.hidden = hidden;
    }

    /** isHidden */
    public boolean bN() {
        return hidden;
    }

    /** setVisible */
    public void d_(boolean visible) {
        this.visible = visible;
    }

    /** setEnabled */
    public void w(boolean enabled) {
        this.enabled = enabled;
    }

    /** The int the code gives a form's content pane (10); kept as given. */
    public void w(int increment) {
        this.scrollIncrement = increment;
    }

    /** paint: fills the background when the style is not transparent. */
    public void a(v g) {
        com.codename1.w.g.f s = O();
        if (s.bgTransparency() != 0 && width > 0 && height > 0) {
            g.a(s.bgColor());
            g.d(x, y, width, height);
        }
    }

    /** Whether the test helper n.find(key) picks this component. */
    boolean matches(String key) {
        return key != null && (key.equals(name) || key.equals(uiid));
    }

    /** What toString shows between the brackets; subclasses add their state. */
    String describe() {
        StringBuilder b = new StringBuilder();
        b.append("uiid=").append(uiid);
        if (name != null) {
            b.append(" name=").append(name);
        }
        if (hidden) {
            b.append(" hidden");
        }
        if (!visible) {
            b.append(" invisible");
        }
        if (!enabled) {
            b.append(" disabled");
        }
        return b.toString();
    }

    String typeName() {
        String n = getClass().getSimpleName();
        return n.isEmpty() || getClass().getName().equals("com.codename1.w." + n) ? kind : n;
    }

    @Override
    public String toString() {
        return typeName() + "[" + describe() + "]";
    }
}
