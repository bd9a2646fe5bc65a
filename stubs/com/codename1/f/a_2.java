/* Stand-in for Codename One's FloatingActionButton (shortened name com.codename1.f.a_2): a button with
 * a material icon that floats over a container at an alignment. */
package com.codename1.f;

public class a_2 extends com.codename1.w.d_2 {
    private int hAlign;
    private int vAlign;

    private a_2() {
        super("");
        a("FloatingActionButton");
    }

    /** createFAB(icon) */
    public static a_2 a(char icon) {
        a_2 fab = new a_2();
        com.codename1.w.t.a(fab, icon);
        return fab;
    }

    /**
     * bindFabToContainer(target, hAlign, vAlign): a layered container holding the target with this
     * button over it. A target already placed (a form or a component with a parent) gets the button
     * added on top of it instead, and is returned.
     */
    public com.codename1.w.n a(com.codename1.w.l_2 target, int hAlign, int vAlign) {
        this.hAlign = hAlign;
        this.vAlign = vAlign;
        if (target instanceof com.codename1.w.n && (target instanceof com.codename1.w.u || target.ak() != null)) {
            ((com.codename1.w.n) target).o(this);
            return (com.codename1.w.n) target;
        }
        com.codename1.w.e.e layered = new com.codename1.w.e.e();
        com.codename1.w.n wrapper = new com.codename1.w.n(layered);
        wrapper.o(target).o(this);
        layered.a(this, insets(hAlign, vAlign));
        return wrapper;
    }

    /** Insets "top right bottom left" for the alignment (1 left, 3 right, 0 top, 2 bottom, 4 centre). */
    private static String insets(int h, int v) {
        String top = v == 2 ? "auto" : v == 0 ? "0" : "auto";
        String bottom = v == 0 ? "auto" : v == 2 ? "0" : "auto";
        String left = h == 3 ? "auto" : h == 1 ? "0" : "auto";
        String right = h == 1 ? "auto" : h == 3 ? "0" : "auto";
        return top + " " + right + " " + bottom + " " + left;
    }

    public int getHorizontalAlign() {
        return hAlign;
    }

    public int getVerticalAlign() {
        return vAlign;
    }

    @Override
    public String toString() {
        return named("FloatingActionButton");
    }

    /** toString with the stand-in's readable type name in front. */
    private String named(String type) {
        String s = super.toString();
        int b = s.indexOf('[');
        return b < 0 ? type + s : type + s.substring(b);
    }
}
