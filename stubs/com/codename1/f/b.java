/* Stand-in for Codename One's InfiniteProgress (shortened name com.codename1.f.b): a busy indicator
 * component; showInfiniteBlocking puts one in a dialog shown without blocking the caller. */
package com.codename1.f;

public class b extends com.codename1.w.l_2 {

    public b() {
        a("InfiniteProgress");
    }

    /** showInfiniteBlocking: a dialog holding this indicator, shown modeless; dispose it when done. */
    public com.codename1.w.p b() {
        com.codename1.w.p dlg = new com.codename1.w.p();
        dlg.a(new com.codename1.w.e.a_2());
        dlg.b("Center", this);
        dlg.ce();
        return dlg;
    }

    @Override
    public String toString() {
        return named("InfiniteProgress");
    }

    /** toString with the stand-in's readable type name in front. */
    private String named(String type) {
        String s = super.toString();
        int b = s.indexOf('[');
        return b < 0 ? type + s : type + s.substring(b);
    }
}
