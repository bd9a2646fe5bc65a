/*
 * Holds a snapshot of six RPM values and a setting name, and on click writes them back into
 * DeviceSettings. UploadLogListener fills it with the values in effect before an upload and passes
 * it as the notice's Cancel action. Pressing Cancel within 5 000 ms therefore restores the earlier
 * setting.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.norvera.rpcontrol.settings.DeviceSettings;

final class SavePointsListener implements b {

	/**
	 * rpm1 to rpm4 go to rpm1Limit to rpm4Limit; rpmSwOn and rpmSwOff go to rpmSwOnRpm and
	 * rpmSwOffRpm.
	 */
	private final int rpm1;
	private final int rpm2;
	private final int rpm3;
	private final int rpm4;
	private final int rpmSwOn;
	private final int rpmSwOff;
	private final String settingName;

	private SavePointsListener(final int rpm1, final int rpm2, final int rpm3, final int rpm4, final int rpmSwOn,
			final int rpmSwOff, final String settingName) {
		this.rpm1 = rpm1;
		this.rpm2 = rpm2;
		this.rpm3 = rpm3;
		this.rpm4 = rpm4;
		this.rpmSwOn = rpmSwOn;
		this.rpmSwOff = rpmSwOff;
		this.settingName = settingName;
	}

	public static b create(final int rpm1, final int rpm2, final int rpm3, final int rpm4, final int rpmSwOn,
			final int rpmSwOff, final String settingName) {
		return new SavePointsListener(rpm1, rpm2, rpm3, rpm4, rpmSwOn, rpmSwOff, settingName);
	}

	@Override
	public void a(final a_2 evt) {
		// The name goes back first, so the values are stored under the setting they belong to.
		DeviceSettings.getInstance().currentRpmSettingName.a(settingName);
		DeviceSettings.getInstance().rpm1Limit.a(rpm1);
		DeviceSettings.getInstance().rpm2Limit.a(rpm2);
		DeviceSettings.getInstance().rpm3Limit.a(rpm3);
		DeviceSettings.getInstance().rpm4Limit.a(rpm4);

		DeviceSettings.getInstance().rpmSwOnRpm.a(rpmSwOn);
		DeviceSettings.getInstance().rpmSwOffRpm.a(rpmSwOff);
	}

}
