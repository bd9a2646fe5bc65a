/*
 * Button that exports a log and offers to mail it; a click runs sendEmail. sendEmail builds the
 * log's CSV with LogExporter, attaches it as text/plain to a message, and opens a dialog asking
 * for an address. Send passes that single address with subject RPM Log, closes the dialog and logs
 * LogEmailed; Cancel only closes it. A wait dialog is created first and closed just before the
 * address dialog is shown.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.ao;
import com.codename1.w.b.b;
import com.codename1.w.d_2;
import com.codename1.w.p;

public class ExportButton extends d_2 {
	
	/**
	 * Fixed at construction, so every sendEmail call exports this same log.
	 */
	private final String logName;

	public ExportButton (String logName) {
		this.logName = logName;
		a("ExportButton");
		com.codename1.w.t.a(this, (char) 0xe0be);
		a(new b() {
	
			@Override
			public void a(com.codename1.w.b.a_2 evt) {
				sendEmail();
			}});
	}

	/**
	 * Writes the log's CSV and asks for the address to e-mail it to; the export button and
	 * ChartForm (for a log too big to plot) both run it.
	 */
	public void sendEmail() {
		p pleaseWait = new com.codename1.f.b().b();
		pleaseWait.c("DialogContentPane");
		String shareContent = LogExporter.exportSessionCsv(logName);
		final com.codename1.m.a_2 msg = new com.codename1.m.a_2("Trac-Pac Performance Optimizer by Brightwater Tuning Co.\nLog your runs and detect wheelspin, valve float, determine your actual shift point, etc.\nImprove your performance and consistency!\nhttps://brightwatertuning.example/product/trac-pac-performance-optimizer/");
		// A one-element array lets the anonymous Send handler fill in the address, since it cannot
		// assign a local; the send call takes an array of addresses.
		final String[] addr = new String[1];
		
		msg.a(shareContent);
		msg.c("text/plain"); 
		final p dlg = new p("E-mail address to send log to:");
		dlg.a(new com.codename1.w.e.a_2());
		final ao emailAddr = new ao();
		emailAddr.e(1);
		emailAddr.d("e-mail@domain.com");
		dlg.b("Center", emailAddr);
		d_2 send = new d_2("Send");
		d_2 cancel = new d_2("Cancel");
		com.codename1.w.n buttons = new com.codename1.w.n();
		buttons.a(new com.codename1.w.e.b(1));
		send.a(new b() {
			
			@Override
			public void a(com.codename1.w.b.a_2 evt) {
				addr[0] = emailAddr.r();
				com.codename1.m.a_2.a(addr,"RPM Log",msg);
				dlg.cf();
				com.codename1.a.a_2.b("LogEmailed", "");
			}
		});
		cancel.a(new b() {
			
			@Override
			public void a(com.codename1.w.b.a_2 evt) {
				dlg.cf();
			}
		});
		buttons.o(cancel);
		buttons.o(send);
		dlg.b("South", buttons);
		pleaseWait.cf();
		dlg.cd();
	}
}
