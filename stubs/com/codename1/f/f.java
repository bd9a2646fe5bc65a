/* Stand-in for Codename One's SpanLabel (shortened name com.codename1.f.f): a container holding one label
 * with the (possibly long, wrapping) text. */
package com.codename1.f;

public class f extends com.codename1.w.n {
    private final com.codename1.w.z label;
    private String text;

    public f() {
        this("");
    }

    public f(String text) {
        super(new com.codename1.w.e.a_2());
        a("Container");
        this.text = text == null ? "" : text;
        label = new com.codename1.w.z(this.text);
        b("Center", label);
    }

    /** setText */
    public void b(String value) {
        text = value == null ? "" : value;
        label.b(text);
    }

    /** The text shown (for tests). */
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return named("SpanLabel");
    }

    /** toString with the stand-in's readable type name in front. */
    private String named(String type) {
        String s = super.toString();
        int b = s.indexOf('[');
        return b < 0 ? type + s : type + s.substring(b);
    }
}
