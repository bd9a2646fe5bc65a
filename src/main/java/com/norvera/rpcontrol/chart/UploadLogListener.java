/*
 * Applies a saved log's shift points to DeviceSettings. It first captures the current six RPM
 * values and setting name. It then shows a 5 000 ms notice whose Cancel action is a
 * SavePointsListener holding that snapshot. Finally it writes the log's values. In the loaded
 * table, keys -1 to -4 hold the four limits, and -5 and -6 hold the switch-on and switch-off RPMs.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;

import java.util.Hashtable;

final class UploadLogListener implements b {

	private final String logName;

	private UploadLogListener(final String logName) {
		this.logName = logName;
	}

	public static b create(final String logName) {
		return new UploadLogListener(logName);
	}

	@Override
	public void a(final a_2 evt) {
		// Captured before anything is written, so Cancel restores exactly these values.
		final int curRpm1Limit = DeviceSettings.getInstance().rpm1Limit.r_();
		final int curRpm2Limit = DeviceSettings.getInstance().rpm2Limit.r_();
		final int curRpm3Limit = DeviceSettings.getInstance().rpm3Limit.r_();
		final int curRpm4Limit = DeviceSettings.getInstance().rpm4Limit.r_();
		final int curRpmSwOnRpm = DeviceSettings.getInstance().rpmSwOnRpm.r_();
		final int curRpmSwOffRpm = DeviceSettings.getInstance().rpmSwOffRpm.r_();
		final String curRpmSettingName = DeviceSettings.getInstance().currentRpmSettingName.r_();

		final Hashtable<Long, DataPoint> pointsToUpload = DataLogStore.loadLog(logName);
		// The notice appears before the new values are set; they take effect at once, and the
		// snapshot is what Cancel writes back.
		com.codename1.f.g.a("Uploading shift points...Cancel?", (char) 0xe5c9, 5_000, SavePointsListener.create(curRpm1Limit, curRpm2Limit, curRpm3Limit, curRpm4Limit, curRpmSwOnRpm, curRpmSwOffRpm, curRpmSettingName));

		// The active setting name becomes the log's name first, so the values below are stored
		// under it and the setting left keeps its own values for Cancel.
		DeviceSettings.getInstance().currentRpmSettingName.a(logName);
		// Set the upload values in settings
		DeviceSettings.getInstance().rpm1Limit.a(pointsToUpload.get(-1L).getRpm());
		DeviceSettings.getInstance().rpm2Limit.a(pointsToUpload.get(-2L).getRpm());
		DeviceSettings.getInstance().rpm3Limit.a(pointsToUpload.get(-3L).getRpm());
		DeviceSettings.getInstance().rpm4Limit.a(pointsToUpload.get(-4L).getRpm());
		// Keys -5 and -6 are optional; for example, a log with only keys -1 to -4 leaves
		// rpmSwOnRpm and rpmSwOffRpm unchanged, matching the snapshot.
		if (pointsToUpload.containsKey(-5L)) {
			DeviceSettings.getInstance().rpmSwOnRpm.a(pointsToUpload.get(-5L).getRpm());
		}
		if (pointsToUpload.containsKey(-6L)) {
			DeviceSettings.getInstance().rpmSwOffRpm.a(pointsToUpload.get(-6L).getRpm());
		}
	}

}
