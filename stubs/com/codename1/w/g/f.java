/* Stand-in for Codename One's Style (shortened name com.codename1.w.g.f): plain values (colors, transparency,
 * background, font, border, alignment, padding, margin). */
package com.codename1.w.g;

/**
 * Holds style values as plain fields, without the style-change listeners that Codename One's Style
 * notifies when a setter changes a value.
 */
public class f {
    private int fgColor;
    private int bgColor = 0xffffff;
    private int bgTransparency;
    private byte backgroundType;
    private com.codename1.w.w bgImage;
    private com.codename1.w.s font;
    private a_2 border;
    private int alignment;
    private int paddingTop, paddingBottom, paddingLeft, paddingRight;
    private int marginBottom;

    public f() {
    }

    /** setFgColor */
    public void e(int rgb) {
        fgColor = rgb;
    }

    /** setBgColor */
    public void a(int rgb) {
        bgColor = rgb;
    }

    /** setBgTransparency (0 transparent .. 255 opaque) */
    public void h(int transparency) {
        bgTransparency = transparency;
    }

    /** setBgTransparency(value, override) */
    public void d(int transparency, boolean override) {
        // The override flag is ignored here; in Codename One it lets the theme replace this value
        // later.
        bgTransparency = transparency;
    }

    /** setBackgroundType (34: image scaled to fit) */
    public void a(byte type) {
        backgroundType = type;
    }

    /** setBgImage */
    public void a(com.codename1.w.w image) {
        bgImage = image;
    }

    /** setFont */
    public void a(com.codename1.w.s font) {
        this.font = font;
    }

    /** setBorder (null for none) */
    public void a(a_2 border) {
        this.border = border;
    }

    /** setAlignment */
    public void b(int alignment) {
        this.alignment = alignment;
    }

    /** setPaddingTop */
    public void j(int px) {
        paddingTop = px;
    }

    /** setPaddingBottom */
    public void i(int px) {
        paddingBottom = px;
    }

    /** setPaddingLeft */
    public void k(int px) {
        paddingLeft = px;
    }

    /** setPaddingRight */
    public void l(int px) {
        paddingRight = px;
    }

    /** setMarginBottom */
    public void m(int px) {
        marginBottom = px;
    }

    public int bgColor() {
        return bgColor;
    }

    public int bgTransparency() {
        return bgTransparency;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("Style[fg=").append(Integer.toHexString(fgColor));
        if (bgTransparency != 0) {
            b.append(" bg=").append(Integer.toHexString(bgColor)).append("/").append(bgTransparency);
        }
        if (bgImage != null) {
            b.append(" bgImage=").append(bgImage);
        }
        if (font != null) {
            b.append(" ").append(font);
        }
        if (paddingTop + paddingBottom + paddingLeft + paddingRight != 0) {
            b.append(" padding=").append(paddingTop).append(",").append(paddingBottom).append(",")
                    .append(paddingLeft).append(",").append(paddingRight);
        }
        if (marginBottom != 0) {
            b.append(" marginBottom=").append(marginBottom);
        }
        return b.append("]").toString();
    }
}
