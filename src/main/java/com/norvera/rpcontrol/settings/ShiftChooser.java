package com.norvera.rpcontrol.settings;

/**
 * Keeps the chosen RPM profile (the shift points stored under currentRpmSettingName) and
 * DeviceSettings in step for the whole run, whether or not a settings screen is open: choosing a
 * profile applies its values, and a change to one of its eight values is stored into it.
 * DeviceSettings creates the one instance when it is first built.
 */
public class ShiftChooser {

    /**
     * The profile the shift points are stored into. It follows currentRpmSettingName; its listener
     * is registered before the one that applies a chosen profile, so the applied values are stored
     * into the new profile and never into the one left.
     */
    private String chosen;

    ShiftChooser(DeviceSettings settings) {
        chosen = settings.currentRpmSettingName.r_();
        settings.currentRpmSettingName.a(OwnerEventForwarder.create(this));
        settings.currentRpmSettingName.a(GlobalEventRelay.getInstance());
        settings.rpm1Limit.a(OwnerResetForwarder.create(this));
        settings.rpm2Limit.a(OwnerRefreshForwarder.create(this));
        settings.rpm3Limit.a(OwnerUpdateForwarder.create(this));
        settings.rpm4Limit.a(OwnerTimerForwarder.create(this));
        settings.rpmSwOnRpm.a(OwnerSyncForwarder.create(this));
        settings.rpmSwOffRpm.a(OwnerStateForwarder.create(this));
        settings.autoLogStartRpm.a(GlobalEventCounter.getInstance());
        settings.autoLogStopRpm.a(GlobalEventLogger.getInstance());
    }

    static void access$300(com.codename1.r.d evt) {
        RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
    }

    static void access$500(com.codename1.r.d evt) {
        RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
    }

    static void access$700(com.codename1.r.d evt) {
        RpmSettings.applySettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
    }

    static void access$1600(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void access$1800(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void access$2000(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void access$2200(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void access$2400(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void access$2600(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void access$2800(ShiftChooser owner, com.codename1.r.d evt) {
        owner.chosen = DeviceSettings.getInstance().currentRpmSettingName.r_();
    }
}
