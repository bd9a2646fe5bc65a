/*
 * Button that shares an image produced by a Shareable. Each click asks the source for a path. When
 * q.c().Y() is true, it passes text, path, MIME type and four values from the button to q.c().
 * Otherwise it builds its own dialog listing the three targets added in the constructor. With an
 * image, only targets whose b() is true are listed, and each gets the text, image, MIME type and
 * aK() before display.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.u.e;
import com.codename1.w.aa;
import com.codename1.w.b.b;
import com.codename1.w.c.g;
import com.codename1.w.d_2;
import com.codename1.w.k_2;
import com.codename1.w.p;

import java.util.Vector;

public class ShareButton extends d_2 implements b {
	private String imagePath;
	private Vector shareTargets = new Vector();
	private String mimeType;
	private String shareText;
	private Shareable source;

	public ShareButton(final Shareable source) {
		this.source = source;
		a("ShareButton");
		com.codename1.w.t.a(this, (char) 0xe80d);
		a(this);

		shareTargets.addElement(new com.codename1.u.c());
		shareTargets.addElement(new com.codename1.u.a_2());
		shareTargets.addElement(new com.codename1.u.b());
		// Fixed, so every share sends image/png whatever exportImage writes.
		mimeType = "image/png";
	}

	@Override
	public void a(com.codename1.w.b.a_2 evt) {

		imagePath = source.exportImage();
		if (com.codename1.w.q.c().Y()) {
			com.codename1.w.q.c().a(shareText, imagePath, mimeType, new g(ar(), as(), V(), W()));
		} else {

			Vector sTargets;
			if (imagePath != null) {
				sTargets = new Vector();
				for (int i = 0; i < shareTargets.size(); i++) {
					e target = (e) shareTargets.elementAt(i);
					if (target.b()) {
						sTargets.add(target);
					}
				}
			} else {
				// With a null path, the full list is used and every target is offered.
				sTargets = shareTargets;
			}
			for (int i = 0; i < sTargets.size(); i++) {
				e target = (e) sTargets.elementAt(i);
				target.b(shareText);
				target.a(imagePath, mimeType);
				target.a(aK());
			}
			aa list = new aa(sTargets);
			list.d(true);
			final p dialog = new p("Share");
			dialog.a(new com.codename1.w.e.a_2());
			dialog.a("Center", list);
			dialog.a("BorderContainer");
			dialog.a(new k_2[]{new k_2("Cancel")});
			// Any action on the list closes the dialog.
			list.a(new b() {

                @Override
				public void a(com.codename1.w.b.a_2 evt) {
					dialog.cf();
				}
			});
			dialog.E();
			dialog.cd();

		}
	}

	/**
	 * Must be set before a click, otherwise null goes out as the text.
	 */
	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

}
