/* Stand-in for Codename One's Dialog (shortened name com.codename1.w.p): plain state, no drawing engine.
 * A modal show makes the dialog current and blocks its caller until a command is chosen or the
 * dialog is disposed (on the EDT it keeps running the EDT queue meanwhile), then returns that
 * command. Disposing restores the form that was current under it. Commands become buttons in the
 * dialog's South area; firing such a button chooses its command. */
package com.codename1.w;

public class p extends u {
    private String dialogUiid = "Dialog";
    private String position;
    private u under;
    private volatile boolean showing;
    private volatile k_2 chosen;
    private n buttonArea;

    public p() {
        this("", new com.codename1.w.e.c());
    }

    public p(String title) {
        this(title, new com.codename1.w.e.c());
    }

    public p(String title, com.codename1.w.e.f layout) {
        super(layout);
        initKind("Dialog");
        b(title);
    }

    /** setDialogUIID */
    public void c(String uiid) {
        dialogUiid = uiid;
    }

    /** setDialogPosition */
    public void d(String position) {
        this.position = position;
    }

    /** placeButtonCommands: one button per command in the South area. */
    public void a(k_2[] commands) {
        if (commands == null || commands.length == 0) {
            return;
        }
        if (buttonArea == null) {
            buttonArea = new n(new com.codename1.w.e.d(1, commands.length));
            b("South", buttonArea);
        }
        for (final k_2 cmd : commands) {
            d_2 button = new d_2(cmd.f());
            button.a(evt -> choose(cmd));
            buttonArea.o(button);
        }
    }

    /** Chooses the command: it becomes show's answer and the dialog is disposed. */
    void choose(k_2 cmd) {
        chosen = cmd;
        cf();
    }

    /** show: modal, blocks until disposed. */
    @Override
    public void cd() {
        showModal(0);
    }

    /** show with margins (top, bottom, left, right): modal; returns the chosen command. */
    public k_2 a(int top, int bottom, int left, int right) {
        return showModal(0);
    }

    /** showModeless: shown without blocking the caller. */
    public void ce() {
        open();
    }

    /** dispose: hides the dialog and shows again the form that was current under it. */
    public void cf() {
        if (!showing) {
            return;
        }
        showing = false;
        if (q.c().y() == this) {
            q.c().setCurrent(under);
        }
        q.wake();
    }

    boolean isShowing() {
        return showing;
    }

    private void open() {
        u cur = q.c().y();
        if (cur != this) {
            under = cur;
        }
        chosen = null;
        showing = true;
        q.c().setCurrent(this);
        fireShow();
    }

    k_2 showModal(long timeoutMs) {
        open();
        if (timeoutMs > 0) {
            java.util.Timer t = new java.util.Timer(true);
            t.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    q.post(p.this::cf);
                }
            }, timeoutMs);
        }
        q.waitUntil(() -> !showing);
        return chosen;
    }

    // ---- static shows ----

    /** show(title, text, okText, cancelText): true when OK was chosen. */
    public static boolean a(String title, String text, String okText, String cancelText) {
        k_2 ok = new k_2(okText);
        k_2[] cmds = cancelText == null ? new k_2[]{ok} : new k_2[]{ok, new k_2(cancelText)};
        return a(title, new z(text), cmds) == ok;
    }

    /** show(title, body, commands): the chosen command, or null when disposed without one. */
    public static k_2 a(String title, l_2 body, k_2... commands) {
        return a(title, body, commands, 0, null, 0L);
    }

    /** show(title, body, commands, type, icon) */
    public static k_2 a(String title, l_2 body, k_2[] commands, int type, w icon) {
        return a(title, body, commands, type, icon, 0L);
    }

    /** show(title, body, commands, type, icon, timeout): disposed by itself after timeout ms. */
    public static k_2 a(String title, l_2 body, k_2[] commands, int type, w icon, long timeoutMs) {
        p dlg = new p(title, new com.codename1.w.e.a_2());
        if (body != null) {
            dlg.b("Center", body);
        }
        dlg.a(commands);
        return dlg.showModal(timeoutMs);
    }

    @Override
    String describe() {
        return super.describe() + " dialogUiid=" + dialogUiid + (position != null ? " position=" + position : "")
                + (showing ? " showing" : "");
    }
}
