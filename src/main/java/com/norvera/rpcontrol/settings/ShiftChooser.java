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
        settings.currentRpmSettingName.a(FollowChosenNameListener.create(this));
        settings.currentRpmSettingName.a(ApplyChosenProfileListener.getInstance());
        settings.rpm1Limit.a(StoreRpm1Listener.create(this));
        settings.rpm2Limit.a(StoreRpm2Listener.create(this));
        settings.rpm3Limit.a(StoreRpm3Listener.create(this));
        settings.rpm4Limit.a(StoreRpm4Listener.create(this));
        settings.rpmSwOnRpm.a(StoreRpmSwOnListener.create(this));
        settings.rpmSwOffRpm.a(StoreRpmSwOffListener.create(this));
        settings.autoLogStartRpm.a(StoreAutoLogStartRpmListener.getInstance());
        settings.autoLogStopRpm.a(StoreAutoLogStopRpmListener.getInstance());
    }

    static void storeIntoCurrent(com.codename1.r.d evt) {
        RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
    }

    static void applyChosenProfile(com.codename1.r.d evt) {
        RpmSettings.applySettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
    }

    static void storeIntoChosen(ShiftChooser owner, com.codename1.r.d evt) {
        RpmSettings.storeSettings(owner.chosen);
    }

    static void followChosenName(ShiftChooser owner, com.codename1.r.d evt) {
        owner.chosen = DeviceSettings.getInstance().currentRpmSettingName.r_();
    }
}
