/* Stand-in for Codename One's InteractionDialog (shortened name com.codename1.f.c): a container with a
 * title that shows as a non-modal popup over the current form (at margins, or next to a component)
 * until disposed. The popups shown now are listed by showing(). */
package com.codename1.f;

import java.util.ArrayList;
import java.util.List;

public class c extends com.codename1.w.n {
    private static final List<c> SHOWING = new ArrayList<>();

    private final com.codename1.w.z title;
    private final String titleText;
    private boolean animateShow;
    private com.codename1.w.u shownOver;
    private com.codename1.w.l_2 anchor;
    private int[] margins;

    public c(String title, com.codename1.w.e.f layout) {
        super(layout);
        a("Dialog");
        this.titleText = title;
        this.title = new com.codename1.w.z(title);
        this.title.a("DialogTitle");
    }

    /** setAnimateShow: kept as given (nothing animates here). */
    public void b(boolean on) {
        animateShow = on;
    }

    /** getTitleComponent */
    public com.codename1.w.z k_() {
        return title;
    }

    /** show(top, bottom, left, right): shown over the current form at those margins. */
    public void b(int top, int bottom, int left, int right) {
        margins = new int[]{top, bottom, left, right};
        anchor = null;
        open();
    }

    /** showPopupDialog(component): shown next to the component. */
    public void c(com.codename1.w.l_2 near) {
        anchor = near;
        margins = null;
        open();
    }

    /** dispose */
    public void j() {
        synchronized (SHOWING) {
            SHOWING.remove(this);
        }
        shownOver = null;
    }

    private void open() {
        shownOver = com.codename1.w.q.c().y();
        synchronized (SHOWING) {
            SHOWING.remove(this);
            SHOWING.add(this);
        }
    }

    /** Whether the popup is shown now. */
    public boolean isShowing() {
        synchronized (SHOWING) {
            return SHOWING.contains(this);
        }
    }

    /** The form that was current when it was shown. */
    public com.codename1.w.u getShownOver() {
        return shownOver;
    }

    /** The popups shown now, oldest first (a copy). */
    public static List<c> showing() {
        synchronized (SHOWING) {
            return new ArrayList<>(SHOWING);
        }
    }

    @Override
    public String toString() {
        String where = margins != null ? " margins=" + margins[0] + "," + margins[1] + "," + margins[2] + "," + margins[3]
                : anchor != null ? " near=" + anchor.getClass().getSimpleName() : "";
        String s = super.toString();
        int open = s.indexOf('[');
        int close = s.indexOf(']');
        String head = "title=\"" + titleText + "\"" + (isShowing() ? " showing" + where : "") + " ";
        return open < 0 || close < open ? "InteractionDialog[" + head + "]" + s
                : "InteractionDialog[" + head + s.substring(open + 1);
    }
}
