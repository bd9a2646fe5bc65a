/*
 * Keeps one shared set of shift-light settings, each a typed field whose a(...) override first
 * calls com.codename1.k.t.a with a fixed key and the new value, then the superclass. The private
 * constructor runs loadSettings, which calls com.codename1.k.t.b with those same keys and a
 * default, and passes each result through the field's own a(...). lastConnectedShiftLight instead
 * goes through com.codename1.k.u as a Hashtable. syncWithDevice queues the current values as text
 * commands through send and BTCommandQueue, and gives fifteen settings a listener each.
 * unregisterListeners removes those listeners.
 */
package com.norvera.rpcontrol.settings;

import com.norvera.rpcontrol.bluetooth.BTCommand;
import com.norvera.rpcontrol.bluetooth.BTCommandQueue;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import java.util.Hashtable;

/**
 * The private constructor leaves getInstance as the only way to obtain an object, and y_ hands out
 * settingsStore.
 */
public class DeviceSettings implements com.codename1.r.e {

	/**
	 * Assigned only in getInstance and null until its constructor call returns; the static
	 * one-argument send helpers below dereference it.
	 */
	private static DeviceSettings instance;

	/**
	 * t.a gets "rpm1", the key loadSettings passes to t.b, not the "rpmLevel1" given to the
	 * constructor. Several fields below split their keys the same way, so a renamed key must
	 * change in both places.
	 */
	public final com.codename1.r.c<Integer, DeviceSettings> rpm1Limit = new com.codename1.r.c<Integer, DeviceSettings>("rpmLevel1", 2000) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpm1", arg);
			return super.a(arg);
		}
	};
	public final com.codename1.r.c<Integer, DeviceSettings> rpm2Limit = new com.codename1.r.c<Integer, DeviceSettings>("rpmLevel2", 3000) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpm2", arg);
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> rpm3Limit = new com.codename1.r.c<Integer, DeviceSettings>("rpmLevel3", 4000) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpm3", arg);
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> rpm4Limit = new com.codename1.r.c<Integer, DeviceSettings>("rpmLevel4", 5000) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpm4", arg);
			return super.a(arg);
		}
	};

	/**
	 * Passed to t.a as text because loadSettings calls t.b with a String default and parses the
	 * result with Float.parseFloat; for example, 4.5f becomes "4.5" and parses back to 4.5.
	 */
	public final com.codename1.r.c<Float, DeviceSettings> pulsesPerRev = new com.codename1.r.c<Float, DeviceSettings>("ppr", 4f) {

		@Override
		public DeviceSettings a(Float arg) {
			com.codename1.k.t.a("pulsesPerRev", arg.toString());
			return super.a(arg);
		}
	};

	/**
	 * loadSettings uses 40 as the t.b default for this key, not the 2000 given here, and the
	 * constructor always makes that call.
	 */
	public final com.codename1.r.c<Integer, DeviceSettings> brightness = new com.codename1.r.c<Integer, DeviceSettings>("brightness", 2000) {

		@Override
		public DeviceSettings a(Integer b) {
			com.codename1.k.t.a("brightness", b);
			return super.a(b);
		}
	};

	/**
	 * loadSettings turns a 0 from t.b into 1 before calling a, so a load never yields mode 0.
	 */
	public final com.codename1.r.c<Integer, DeviceSettings> rpmMode = new com.codename1.r.c<Integer, DeviceSettings>("rpmMode", 1) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpmMode", arg);
			return super.a(arg);
		}
	};

	/**
	 * t.a gets "rpmSwOnRpmInt", which loadSettings also uses, while the constructor gets
	 * "rpmSwOnInt"; rpmSwOffRpm below follows the same pattern.
	 */
	public final com.codename1.r.c<Integer, DeviceSettings> rpmSwOnRpm = new com.codename1.r.c<Integer, DeviceSettings>("rpmSwOnInt", 0) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpmSwOnRpmInt", arg);
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> rpmSwOffRpm = new com.codename1.r.c<Integer, DeviceSettings>("rpmSwOffInt", 0) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("rpmSwOffRpmInt", arg);
			return super.a(arg);
		}
	};

	/**
	 * An Integer reaches t.a here, yet loadSettings accepts either a String or a number under
	 * "level4Mode" and maps anything outside 0 to 3 to 0.
	 */
	public final com.codename1.r.c<Integer, DeviceSettings> level4Mode = new com.codename1.r.c<Integer, DeviceSettings>("level4Mode", 0) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("level4Mode", arg);
			return super.a(arg);
		}
	};

	/**
	 * booleanValue() unboxes the argument, so a null arg throws NullPointerException before
	 * super.a runs; lightDirection and levelFade behave the same way.
	 */
	public final com.codename1.r.c<Boolean, DeviceSettings> firstUse = new com.codename1.r.c<Boolean, DeviceSettings>("isFirstUse", true) {

		@Override
		public DeviceSettings a(Boolean arg) {
			com.codename1.k.t.a("isFirstUse", arg.booleanValue());
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Boolean, DeviceSettings> lightDirection = new com.codename1.r.c<Boolean, DeviceSettings>("lightDirection", false) {

		@Override
		public DeviceSettings a(Boolean arg) {
			com.codename1.k.t.a("lightDirection", arg.booleanValue());
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Boolean, DeviceSettings> rpmDemoMode = new com.codename1.r.c<Boolean, DeviceSettings>("rpmDemoMode", false) {

		@Override
		public DeviceSettings a(Boolean arg) {
			// the stored preference is only ever written as off
			if (arg) {
				com.codename1.k.t.a("RPMDemoMode", false);
			}
			// Runs whether or not t.a was called, so a true value still reaches super.a. A false
			// arg skips t.a entirely, and a null arg throws NullPointerException at the if.
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Boolean, DeviceSettings> levelFade = new com.codename1.r.c<Boolean, DeviceSettings>("isLevelFade", false) {

		@Override
		public DeviceSettings a(Boolean arg) {
			com.codename1.k.t.a("isLevelFade", arg.booleanValue());
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> dimmerMax = new com.codename1.r.c<Integer, DeviceSettings>("npDimmerMax", 50) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("npDimmerMax", arg);
			return super.a(arg);
		}
	};

	/**
	 * loadSettings uses 0 as the t.b default, not the 2000 given here.
	 */
	public final com.codename1.r.c<Integer, DeviceSettings> numberOfUses = new com.codename1.r.c<Integer, DeviceSettings>("numberOfUses", 2000) {

		@Override
		public DeviceSettings a(Integer s) {
			com.codename1.k.t.a("numberOfUses", s);
			return super.a(s);
		}
	};

	public final com.codename1.r.c<Boolean, DeviceSettings> warningAcknowledged = new com.codename1.r.c<Boolean, DeviceSettings>("warningAcknowledged", false) {

		@Override
		public DeviceSettings a(Boolean arg) {
			com.codename1.k.t.a("warningAcknowledged", arg);
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> streamOn = new com.codename1.r.c<Integer, DeviceSettings>("streamOn", 1) {

		@Override
		public DeviceSettings a(Integer b) {
			com.codename1.k.t.a("streamOn", b.intValue());
			return super.a(b);
		}
	};

	/**
	 * The override makes the same two calls as saveShiftLight. loadSettings later casts the
	 * toHashtable result back and passes it to the DeviceInfo constructor, while the firmware
	 * version goes to t.a separately under "deviceFWVersion". A null arg throws
	 * NullPointerException before super.a runs.
	 */
	public final com.codename1.r.c<DeviceInfo, DeviceSettings> lastConnectedShiftLight = new com.codename1.r.c<DeviceInfo, DeviceSettings>("lastConnectedShiftLight", new DeviceInfo()) {

		@Override
		public DeviceSettings a(DeviceInfo arg) {
			com.codename1.k.u.a().a("lastConnectedShiftLight", arg.toHashtable());
			com.codename1.k.t.a("deviceFWVersion", arg.fwVersion.r_());
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Boolean, DeviceSettings> logsUpdated = new com.codename1.r.c<Boolean, DeviceSettings>("areLogsUpdated", false) {

		@Override
		public DeviceSettings a(Boolean arg) {

			com.codename1.k.t.a("areLogsUpdated", arg);

			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> accelLevel = new com.codename1.r.c<Integer, DeviceSettings>("accelLevel", 0) {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("accelLevel", arg);
			return super.a(arg);
		}
	};

	/**
	 * Built with a key only; its starting value comes from loadSettings, which uses "TP-1" as the
	 * t.b default.
	 */
	public final com.codename1.r.c<String, DeviceSettings> slType = new com.codename1.r.c<String, DeviceSettings>("slType") {

		@Override
		public DeviceSettings a(String arg) {
			com.codename1.k.t.a("slType", arg);
			return super.a(arg);
		}
	};

	public final com.codename1.r.c<String, DeviceSettings> currentRpmSettingName = new com.codename1.r.c<String, DeviceSettings>("currentRpmSettingName", RpmSettings.placeholderNames[0]) {

		@Override
		public DeviceSettings a(String arg) {
			com.codename1.k.t.a("currentRpmSettingName", arg);
			return super.a(arg);
		}
	};

	/**
	 * Built without a default; loadSettings uses VehicleSettings.placeholderNames[0].
	 * currentRpmSettingName, by contrast, uses RpmSettings.placeholderNames[0] both here and in
	 * loadSettings.
	 */
	public final com.codename1.r.c<String, DeviceSettings> currentVehicleName = new com.codename1.r.c<String, DeviceSettings>("currentVehicleName") {

		@Override
		public DeviceSettings a(String arg) {
			com.codename1.k.t.a("currentVehicleName", arg);
			return super.a(arg);
		}
	};

	/**
	 * autoLogging, autoLogStartRpm and autoLogStopRpm get their starting values (false, 0 and 0)
	 * only from loadSettings.
	 */
	public final com.codename1.r.c<Boolean, DeviceSettings> autoLogging = new com.codename1.r.c<Boolean, DeviceSettings>("isAutoLoggingOn") {

		@Override
		public DeviceSettings a(Boolean arg) {

			com.codename1.k.t.a("isAutoLoggingOn", arg);

			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> autoLogStartRpm = new com.codename1.r.c<Integer, DeviceSettings>("autoLogStartRpm") {

		@Override
		public DeviceSettings a(Integer arg) {

			com.codename1.k.t.a("autoLogStartRpm", arg);

			return super.a(arg);
		}
	};

	public final com.codename1.r.c<Integer, DeviceSettings> autoLogStopRpm = new com.codename1.r.c<Integer, DeviceSettings>("autoLogStopRpm") {

		@Override
		public DeviceSettings a(Integer arg) {
			com.codename1.k.t.a("autoLogStopRpm", arg);
			return super.a(arg);
		}
	};

	/**
	 * Has no override, so nothing is written on change. loadSettings fills it from the device-name
	 * library on every start.
	 */
	public final com.codename1.r.c<String, DeviceSettings> deviceModel = new com.codename1.r.c<>("deviceModel");

	/**
	 * Lists all 28 setting fields in declaration order. Java runs field initializers top to bottom
	 * and rejects a simple-name reference to a later field, so this line must stay below every
	 * field it lists.
	 */
	public final com.codename1.r.g settingsStore = new com.codename1.r.g(this, "DeviceSettings", rpm1Limit, rpm2Limit, rpm3Limit, rpm4Limit, pulsesPerRev, brightness,
			rpmMode, rpmSwOnRpm, rpmSwOffRpm, level4Mode, firstUse, lightDirection, rpmDemoMode, levelFade, dimmerMax, numberOfUses,
			warningAcknowledged, streamOn, lastConnectedShiftLight, logsUpdated, accelLevel, slType, currentRpmSettingName, currentVehicleName,
			autoLogging, autoLogStartRpm, autoLogStopRpm, deviceModel);

	/**
	 * All field initializers, settingsStore included, have run before this body, so loadSettings
	 * can call a on every field. instance is still null while this runs.
	 */
	private DeviceSettings() {
		loadSettings();
	}

	/**
	 * Every command in this class passes through here. It only enqueues and makes no connection
	 * check of its own; saveToDevice makes that check itself.
	 */
	final void send(BTCommand cmd) {
		BTCommandQueue.enqueue(cmd);
	}

	/**
	 * The first call builds the instance, and the constructor runs loadSettings before returning;
	 * the ShiftChooser that keeps the chosen RPM profile in step is made right after.
	 */
	public static DeviceSettings getInstance() {
		if (instance == null) {
			instance = new DeviceSettings();
			new ShiftChooser(instance);
		}
		return instance;
	}

	/**
	 * Repeats the two calls made by lastConnectedShiftLight's override, using the current value,
	 * without calling a again.
	 */
	public void saveShiftLight() {

		com.codename1.k.u.a().a("lastConnectedShiftLight", lastConnectedShiftLight.r_().toHashtable());

		com.codename1.k.t.a("deviceFWVersion", lastConnectedShiftLight.r_().fwVersion.r_());

	}

	public void saveToDevice() {
		// When not connected, nothing is queued, so a save requested while offline is not sent
		// later.
		if (BTConnection.getInstance().connected.r_()) send(new BTCommand("SAVE:", 0));
	}

	/**
	 * Each setting is sent once with its current value. The relay registered after it sends the
	 * value again through its handler, which repeats the same conversion, so both sends agree.
	 */
	public void syncWithDevice() {

		// A fresh, ready queue for this link: lines left from a dropped one would hold the first
		// line back until the light sends something.
		new BTCommandQueue();
		// GETSN: is queued twice in a row, then the model and firmware queries; every setting
		// below is queued after these four.
		send(new BTCommand("GETSN:", 0));
		send(new BTCommand("GETSN:", 0));
		send(new BTCommand("GETMN:", 0));
		send(new BTCommand("GETFWVER:", 0));

		send(new BTCommand("NPBRIGHTNESS:", brightness.r_()));
		// brightness and rpmSwOnRpm get listeners from bind(this); the other thirteen settings use
		// getInstance().
		brightness.a(SendBrightnessListener.bind(this));

		send(new BTCommand("RPM1:", rpm1Limit.r_()));
		rpm1Limit.a(SendRpm1Listener.getInstance());

		send(new BTCommand("RPM2:", rpm2Limit.r_()));
		rpm2Limit.a(SendRpm2Listener.getInstance());

		send(new BTCommand("RPM3:", rpm3Limit.r_()));
		rpm3Limit.a(SendRpm3Listener.getInstance());

		send(new BTCommand("RPM4:", rpm4Limit.r_()));
		rpm4Limit.a(SendRpm4Listener.getInstance());

		Float f = pulsesPerRev.r_();
		// The firmware receives tenths as an integer string: 4.0 becomes "40", and 0.25 gives 2.5,
		// which Math.round rounds up to "3".
		Integer intF = Math.round(f.floatValue() * 10);
		send(new BTCommand("PPR:", intF.toString()));
		pulsesPerRev.a(SendPulsesPerRevListener.getInstance());

		send(new BTCommand("RPMMODE:", rpmMode.r_()));
		rpmMode.a(SendRpmModeListener.getInstance());

		// The flag is sent inverted: true goes out as 0 and false as 1. sendLightDirection uses
		// the same mapping.
		int dir = lightDirection.r_() ? 0 : 1;
		send(new BTCommand("LIGHTDIR:", dir));
		lightDirection.a(SendLightDirectionListener.getInstance());

		send(new BTCommand("NPDIMMAX:", dimmerMax.r_()));
		dimmerMax.a(SendDimmerMaxListener.getInstance());

		// Stays 0 when there is no DeviceInfo, and since 0 is not above 1.8, fade is then sent as
		// 0 whatever levelFade holds.
		float fwVersion = 0;
		if (lastConnectedShiftLight.r_() != null) {
			fwVersion = lastConnectedShiftLight.r_().fwVersion.r_();
		}
		// Fade is sent as 1 only if it is enabled and the firmware version is strictly above 1.8.
		// Version 1.8 itself sends 0. The handler re-reads the version, so a later version change
		// is picked up.
		int value = levelFade.r_() && (fwVersion > 1.8f) ? 1 : 0;
		// For example, fade on with firmware 2.1 sends 1, while fade off sends 0 on any firmware.
		send(new BTCommand("LVLFADE:", value));
		levelFade.a(SendLevelFadeListener.getInstance());

		send(new BTCommand("L4MODE:", level4Mode.r_()));
		level4Mode.a(SendLevel4ModeListener.getInstance());

		// Reuses value from the fade step: true sends 1 and false sends 0.
		value = rpmDemoMode.r_() ? 1 : 0;
		send(new BTCommand("RPMDEMO:", value));
		rpmDemoMode.a(SendRpmDemoModeListener.getInstance());
		send(new BTCommand("RPMSWON:", rpmSwOnRpm.r_()));
		rpmSwOnRpm.a(SendRpmSwOnListener.bind(this));

		send(new BTCommand("RPMSWOFF:", rpmSwOffRpm.r_()));
		rpmSwOffRpm.a(SendRpmSwOffListener.getInstance());

		send(new BTCommand("STREAMRPM:", streamOn.r_()));
		streamOn.a(SendStreamOnListener.getInstance());

	}

	/**
	 * Works on the owner it is given, not the static instance, so it does not depend on
	 * getInstance having finished; e is not read.
	 */
	static void sendBrightness(DeviceSettings owner, com.codename1.r.d e) {
		owner.send(new BTCommand("NPBRIGHTNESS:", owner.brightness.r_()));
	}

	/**
	 * Like the other helpers that take only e, this reads the static instance, which must be set
	 * or the call throws NullPointerException. It reads the current value afresh each time and
	 * ignores e.
	 */
	static void sendRpm1(com.codename1.r.d e) {
		System.out.println("DeviceSettings: RPM1 changed");
		instance.send(new BTCommand("RPM1:", instance.rpm1Limit.r_()));
	}

	static void sendRpm2(com.codename1.r.d e) {
		instance.send(new BTCommand("RPM2:", instance.rpm2Limit.r_()));
	}

	static void sendRpm3(com.codename1.r.d e) {
		instance.send(new BTCommand("RPM3:", instance.rpm3Limit.r_()));
	}

	static void sendRpm4(com.codename1.r.d e) {
		instance.send(new BTCommand("RPM4:", instance.rpm4Limit.r_()));
	}

	/**
	 * Uses the same tenths conversion as syncWithDevice, so a given value produces an identical
	 * string either way; the two must stay in step.
	 */
	static void sendPulsesPerRev(com.codename1.r.d e) {
		Integer ppr = Math.round(instance.pulsesPerRev.r_().floatValue() * 10);
		instance.send(new BTCommand("PPR:", ppr.toString()));
	}

	static void sendRpmMode(com.codename1.r.d e) {
		instance.send(new BTCommand("RPMMODE:", instance.rpmMode.r_()));
	}

	static void sendLightDirection(com.codename1.r.d e) {
		int direction = instance.lightDirection.r_() ? 0 : 1;
		instance.send(new BTCommand("LIGHTDIR:", direction));
	}

	static void sendDimmerMax(com.codename1.r.d e) {
		instance.send(new BTCommand("NPDIMMAX:", instance.dimmerMax.r_()));
	}

	/**
	 * Applies the same fade rule as syncWithDevice, reading both levelFade and the firmware
	 * version at call time.
	 */
	static void sendLevelFade(com.codename1.r.d e) {
		float fwVersion = 0;
		if (instance.lastConnectedShiftLight.r_() != null) {
			fwVersion = instance.lastConnectedShiftLight.r_().fwVersion.r_();
		}
		int val = instance.levelFade.r_() && (fwVersion > 1.8f) ? 1 : 0;
		instance.send(new BTCommand("LVLFADE:", val));
	}

	static void sendLevel4Mode(com.codename1.r.d e) {
		instance.send(new BTCommand("L4MODE:", instance.level4Mode.r_()));
	}

	static void sendRpmDemoMode(com.codename1.r.d e) {
		int val = instance.rpmDemoMode.r_() ? 1 : 0;
		instance.send(new BTCommand("RPMDEMO:", val));
	}

	/**
	 * Like sendBrightness, this takes the owner explicitly rather than reading instance.
	 */
	static void sendRpmSwOn(DeviceSettings owner, com.codename1.r.d e) {
		owner.send(new BTCommand("RPMSWON:", owner.rpmSwOnRpm.r_()));
	}

	static void sendRpmSwOff(com.codename1.r.d e) {
		instance.send(new BTCommand("RPMSWOFF:", instance.rpmSwOffRpm.r_()));
	}

	static void sendStreamOn(com.codename1.r.d e) {
		instance.send(new BTCommand("STREAMRPM:", instance.streamOn.r_()));
	}

	/**
	 * Called on disconnect: drops the listeners syncWithDevice added, so the next connection's
	 * sync adds them once again and a later change is sent once.
	 */
	public void unregisterListeners() {
		// bind(this) is called anew here; the object passed in syncWithDevice is not reused.
		brightness.b(SendBrightnessListener.bind(this));
		rpmMode.b(SendRpmModeListener.getInstance());
		pulsesPerRev.b(SendPulsesPerRevListener.getInstance());
		firstUse.b(e -> {});
		lightDirection.b(SendLightDirectionListener.getInstance());
		lastConnectedShiftLight.b(e -> {});
		rpm1Limit.b(SendRpm1Listener.getInstance());
		rpm2Limit.b(SendRpm2Listener.getInstance());
		rpm3Limit.b(SendRpm3Listener.getInstance());
		rpm4Limit.b(SendRpm4Listener.getInstance());
		level4Mode.b(SendLevel4ModeListener.getInstance());
		rpmSwOnRpm.b(SendRpmSwOnListener.bind(this));
		rpmSwOffRpm.b(SendRpmSwOffListener.getInstance());
		rpmDemoMode.b(SendRpmDemoModeListener.getInstance());
		dimmerMax.b(SendDimmerMaxListener.getInstance());
		levelFade.b(SendLevelFadeListener.getInstance());
		streamOn.b(SendStreamOnListener.getInstance());
	}

	private void loadSettings() {

		// Restores the DeviceInfo first. Its override runs, so t.a receives "deviceFWVersion" from
		// this DeviceInfo before the t.b call for that key further down.
		if (com.codename1.k.u.a().d("lastConnectedShiftLight")) {
			lastConnectedShiftLight.a(new DeviceInfo((Hashtable) com.codename1.k.u.a().f("lastConnectedShiftLight")));
		}

		// Each a call below runs the field's override, so loading also hands every value back to
		// t.a under its key. deviceModel has no override and is the one exception.
		brightness.a(com.codename1.k.t.b("brightness", 40));
		// A 0 becomes 1; any other value, negative numbers included, passes through unchanged.
		Integer mode = com.codename1.k.t.b("rpmMode", 1);
		if(mode == 0){
			mode = 1;
		}
		rpmMode.a(mode);
		
		// The value is kept as text. Text that Float.parseFloat rejects, such as "abc", falls back
		// to 4f.
		try {
			String temp = com.codename1.k.t.b("pulsesPerRev", "4.0");
			float t = Float.parseFloat(temp);
			pulsesPerRev.a(t);
		} catch (NumberFormatException e) {
			pulsesPerRev.a(4f);
		}
		firstUse.a(com.codename1.k.t.b("isFirstUse", true));
		lightDirection.a(com.codename1.k.t.b("lightDirection", false));

		// Accepts either a String (including the "0.0" default) or a boxed float.
		// isAssignableFrom(String.class) is true only for a String, and the other branch unboxes
		// through a cast, so any other type throws ClassCastException.
		Object storedFwVersion = com.codename1.k.t.b("deviceFWVersion", "0.0");

		float fwVer = 0;

		if (storedFwVersion.getClass().isAssignableFrom(String.class)) {

		  try {
			fwVer = Float.parseFloat((String) storedFwVersion);
		  } catch (NumberFormatException e) {
			// On a string that fails to parse, fwVer stays 0 once the trace is printed.
			e.printStackTrace();
		  }
			
		} else {
		  fwVer = (float)storedFwVersion;
		}

		// Overwrites the version on the DeviceInfo restored above with the separate
		// "deviceFWVersion" value, through the fwVersion field's own a rather than
		// lastConnectedShiftLight.a.
		lastConnectedShiftLight.r_().fwVersion.a(fwVer);
		rpm1Limit.a(com.codename1.k.t.b("rpm1", 2000));
		rpm2Limit.a(com.codename1.k.t.b("rpm2", 3000));
		rpm3Limit.a(com.codename1.k.t.b("rpm3", 4000));
		rpm4Limit.a(com.codename1.k.t.b("rpm4", 5000));

		// Takes either a String or a number: "2" gives 2, "x" fails to parse and gives 0, and a
		// number is unboxed by the cast. Anything outside 0 to 3, such as 5 or -1, then becomes 0.
		Object storedLevel4Mode = com.codename1.k.t.b("level4Mode", "0");

		Integer storedMode = 0;

		if (storedLevel4Mode.getClass().isAssignableFrom(String.class)) {
			try {
				storedMode = Integer.parseInt((String) storedLevel4Mode);
			} catch (NumberFormatException e) {
				storedMode = 0;
				e.printStackTrace();
			}

		} else {
			storedMode = (int) storedLevel4Mode;
		}

		if (storedMode < 0 || storedMode > 3) {
			storedMode = 0;
		}
		level4Mode.a(storedMode);

		rpmSwOnRpm.a(com.codename1.k.t.b("rpmSwOnRpmInt", 0));
		rpmSwOffRpm.a(com.codename1.k.t.b("rpmSwOffRpmInt", 0));
		// Uses "RPMDemoMode", the key rpmDemoMode's override passes to t.a, not the "rpmDemoMode"
		// given to its constructor.
		rpmDemoMode.a(com.codename1.k.t.b("RPMDemoMode", false));
		dimmerMax.a(com.codename1.k.t.b("npDimmerMax", 50));
		levelFade.a(com.codename1.k.t.b("isLevelFade", false));
		// Uses 0 as the default, although the field was built with 2000.
		numberOfUses.a(com.codename1.k.t.b("numberOfUses", 0));
		warningAcknowledged.a(com.codename1.k.t.b("warningAcknowledged", false));
		streamOn.a(com.codename1.k.t.b("streamOn", 1));
		logsUpdated.a(com.codename1.k.t.b("areLogsUpdated", false));
		accelLevel.a(com.codename1.k.t.b("accelLevel", 0));
		slType.a(com.codename1.k.t.b("slType", "TP-1"));
		currentRpmSettingName.a(com.codename1.k.t.b("currentRpmSettingName", RpmSettings.placeholderNames[0]));
		currentVehicleName.a(com.codename1.k.t.b("currentVehicleName", VehicleSettings.placeholderNames[0]));
		// These three have no constructor default, so the defaults given here are their only ones.
		autoLogging.a(com.codename1.k.t.b("isAutoLoggingOn", false));
		autoLogStartRpm.a(com.codename1.k.t.b("autoLogStartRpm", 0));
		autoLogStopRpm.a(com.codename1.k.t.b("autoLogStopRpm", 0));
		deviceModel.a(com.b.a.a_2.a());
	}

	@Override
	public com.codename1.r.g y_() {
		return settingsStore;
	}

}
