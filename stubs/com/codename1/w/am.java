/* Stand-in for Codename One's TextArea (shortened name com.codename1.w.am): plain state, no drawing engine.
 * It keeps its text and hint; typeText is what the user types. */
package com.codename1.w;

public class am extends l_2 {
    private String text;
    private String hint;

    public am() {
        this("");
    }

    public am(String text) {
        super("TextArea");
        this.text = text == null ? "" : text;
    }

    /** setHint */
    public void d(String hint) {
        this.hint = hint;
    }

    /** getText */
    public String r() {
        return text;
    }

    /** Test helper: the text the user types into the field (replaces what is there). */
    public void typeText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    boolean matches(String key) {
        return super.matches(key) || (key != null && key.equals(hint));
    }

    @Override
    String describe() {
        return "\"" + text + "\"" + (hint != null ? " hint=\"" + hint + "\"" : "") + " " + super.describe();
    }
}
