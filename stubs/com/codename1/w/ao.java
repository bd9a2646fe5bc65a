/* Stand-in for Codename One's TextField (shortened name com.codename1.w.ao): plain state, no drawing engine. */
package com.codename1.w;

import java.util.List;

public class ao extends am {
    private int columns;
    private int constraint;
    private boolean singleLine;
    private boolean editable = true;
    private final List<com.codename1.w.b.b> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ao() {
        this("", 0);
    }

    public ao(String text, int columns) {
        super(text);
        initKind("TextField");
        this.columns = columns;
    }

    /** setConstraint (0 any, 1 e-mail address, ...) */
    public void e(int constraint) {
        this.constraint = constraint;
    }

    /** setSingleLineTextArea */
    public void c(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /** setEditable */
    public void f(boolean editable) {
        this.editable = editable;
    }

    /** addActionListener: fired when the user finishes editing. */
    public void i(com.codename1.w.b.b l) {
        listeners.add(l);
    }

    @Override
    String describe() {
        return super.describe() + " constraint=" + constraint;
    }
}
