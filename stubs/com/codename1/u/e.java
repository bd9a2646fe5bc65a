/*
 * Stand-in for Codename One's ShareService (shortened name com.codename1.u.e): one share target in
 * a share list. Chosen (its action listener fired), it starts an ACTION_SEND Intent from the
 * Android activity with the image file as EXTRA_STREAM of the image's MIME type and the message as
 * EXTRA_TEXT.
 */
package com.codename1.u;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public abstract class e implements com.codename1.w.b.b {
    private final String label;
    private String message;
    private String imagePath;
    private String imageMimeType;
    private com.codename1.w.u originalForm;

    protected e(String label) {
        this.label = label;
    }

    /** Whether this target can share an image file: each one here sends it as a stream. */
    public boolean b() {
        return true;
    }

    /** The text to share. */
    public void b(String message) {
        this.message = message;
    }

    /** The image file to share and its MIME type. */
    public void a(String imagePath, String mimeType) {
        this.imagePath = imagePath;
        this.imageMimeType = mimeType;
    }

    /** The form the share started from. */
    public void a(com.codename1.w.u form) {
        this.originalForm = form;
    }

    /** Chosen: shares through the phone's share sheet. */
    public void a(com.codename1.w.b.a_2 evt) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (imagePath != null) {
            String path = imagePath.startsWith("file://") ? imagePath.substring(7) : imagePath;
            intent.setType(imageMimeType != null ? imageMimeType : "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (message != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }
        Activity activity = com.codename1.impl.android.d.getActivity();
        if (activity == null) {
            throw new IllegalStateException("no activity to share from");
        }
        activity.startActivity(intent);
    }

    /** The label the share list shows. */
    @Override
    public String toString() {
        return label;
    }
}
