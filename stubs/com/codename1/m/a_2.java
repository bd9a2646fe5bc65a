/*
 * Stand-in for Codename One's e-mail Message (shortened name com.codename1.m.a_2): a body, an
 * optional attachment file and its MIME type. Sending starts an Intent from the Android activity:
 * ACTION_SEND of the MIME type with the file as EXTRA_STREAM when there is an attachment, otherwise
 * ACTION_SENDTO to "mailto:<recipients>"; both carry EXTRA_EMAIL, EXTRA_SUBJECT and EXTRA_TEXT.
 */
package com.codename1.m;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    private final String body;
    private String attachment;
    private String mimeType = "text/plain";

    public a_2(String body) {
        this.body = body;
    }

    /** The path of the file to attach. */
    public void a(String attachmentPath) {
        this.attachment = attachmentPath;
    }

    /** The attachment's MIME type. */
    public void c(String mime) {
        this.mimeType = mime;
    }

    /** Sends the message to the recipients under the subject, through the phone's mail app. */
    public static void a(String[] recipients, String subject, a_2 msg) {
        String[] to = recipients == null ? new String[0] : recipients.clone();
        final Intent intent;
        if (msg.attachment != null) {
            String path = msg.attachment.startsWith("file://") ? msg.attachment.substring(7) : msg.attachment;
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(msg.mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + String.join(",", to)));
        }
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, msg.body);
        Activity activity = com.codename1.impl.android.d.getActivity();
        if (activity == null) {
            throw new IllegalStateException("no activity to send the e-mail from");
        }
        activity.startActivity(intent);
    }
}
