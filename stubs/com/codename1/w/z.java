/* Stand-in for Codename One's Label (shortened name com.codename1.w.z): plain state, no drawing engine.
 * A label keeps its text, icon, text position and gap. */
package com.codename1.w;

public class z extends l_2 {
    private String text = "";
    private w icon;
    private int textPosition;
    private int gap;

    public z() {
        this("");
    }

    public z(String text) {
        super("Label");
        this.text = text == null ? "" : text;
    }

    /** setText */
    public void b(String text) {
        this.text = text == null ? "" : text;
    }

    String text() {
        return text;
    }

    /** setIcon */
    public void e(w icon) {
        this.icon = icon;
    }

    w icon() {
        return icon;
    }

    /** setTextPosition */
    public void u(int position) {
        textPosition = position;
    }

    /** setGap */
    public void x(int gap) {
        this.gap = gap;
    }

    /** paint: background, then the icon at the top left. */
    @Override
    public void a(v g) {
        super.a(g);
        if (icon != null) {
            g.a(icon, Q(), R());
        }
    }

    @Override
    boolean matches(String key) {
        return super.matches(key) || (key != null && key.equals(text));
    }

    @Override
    String describe() {
        return "\"" + text + "\"" + (icon != null ? " icon=" + icon : "") + " " + super.describe();
    }
}
