/*
 * Builds a settings panel whose controls read and write shared DeviceSettings values. The
 * constructor lays out the widgets, then for most values registers a display listener and calls
 * the matching static show method once with a null event; small Action and Listener classes route
 * later events to the static methods here. Most controls write their value as soon as they are
 * used, while the switch and auto-log pickers wait for SET. The static handlers hold nothing
 * between calls: they read DeviceSettings each time and get the widgets they touch as arguments.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.w.ao;
import com.codename1.w.b.a_2;
import com.codename1.w.d_2;
import com.codename1.w.k_2;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.t;
import com.codename1.w.z;
import com.norvera.rpcontrol.settings.DeviceSettings;

/**
 * Content of the SETTINGS popup: the RPM profiles (SettingsScreen) and the shift light settings
 * that no other screen edits. MainForm builds a new one each time the popup opens, so every
 * control starts from the current values; the listeners keep them in step after that.
 */
public class ProfileController extends n {

    // These four pickers only offer a choice; storeSwitchAndAutoLog stores what they show.
    com.codename1.w.i.k swOnPicker;
    com.codename1.w.i.k swOffPicker;
    com.codename1.w.i.k logStartPicker;
    com.codename1.w.i.k logStopPicker;

    public ProfileController() {
        DeviceSettings settings = DeviceSettings.getInstance();
        a(com.codename1.w.e.b.a());
        h(true);

        o(new SettingsScreen());

        // Every rpm picker offers 0 to 15000 in steps of 100
        String[] rpms = new String[151];
        // i = 0 gives "0" and i = 150 gives "15000"; the array length of 151 is what fixes the top
        // of the range.
        for (int i = 0; i < rpms.length; i++) {
            rpms[i] = String.valueOf(i * 100);
        }
        String[] titles = {"RPM 1", "RPM 2", "RPM 3", "RPM 4", "SWITCH ON", "SWITCH OFF", "AUTO-LOG START", "AUTO-LOG STOP"};
        com.codename1.w.i.k[] pickers = new com.codename1.w.i.k[titles.length];
        // One picker per title, in title order: indexes 0 to 3 are RPM 1 to 4 and indexes 4 to 7
        // the switch and auto-log values, and the wiring below depends on these indexes.
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new com.codename1.w.i.k();
            pickers[i].a("Picker");
            pickers[i].y(4);
            pickers[i].a(rpms);
            o(com.codename1.w.e.d.a(2, new z(titles[i]), pickers[i]));
        }
        // The last four pickers are kept in fields because storeSwitchAndAutoLog reads them
        // through the controller when SET is pressed; the first four stay local, as their own
        // actions receive them directly.
        swOnPicker = pickers[4];
        swOffPicker = pickers[5];
        logStartPicker = pickers[6];
        logStopPicker = pickers[7];
        com.codename1.f.f switchLabel = new com.codename1.f.f("Choose the switch and auto-log rpm above, then SET stores them.");
        d_2 switchButton = new d_2("SET");
        o(com.codename1.w.e.b.b(switchLabel, switchButton));

        com.codename1.w.ak brightnessSlider = new com.codename1.w.ak();
        // The label text is built once here from the current value; after that only editBrightness
        // rewrites it, since the brightness listener registered below updates the slider alone.
        com.codename1.f.f brightnessLabel = new com.codename1.f.f("BRIGHTNESS: " + settings.brightness.r_());
        d_2 brightnessButton = new d_2();
        t.a(brightnessButton, '\ue3c9');
        o(com.codename1.w.e.b.b(brightnessLabel, brightnessButton)).o(brightnessSlider);

        // No listener is registered for the dimmer maximum, so this label changes only through
        // editDimmerMax.
        com.codename1.f.f dimmerLabel = new com.codename1.f.f("DIMMER MAX: " + settings.dimmerMax.r_());
        d_2 dimmerButton = new d_2();
        t.a(dimmerButton, '\ue3c9');
        o(com.codename1.w.e.b.b(dimmerLabel, dimmerButton));

        // Pulses per rev has no listener either; editPulsesPerRev is the only place that rewrites
        // this label.
        com.codename1.f.f pprLabel = new com.codename1.f.f("PULSES PER REV: " + settings.pulsesPerRev.r_());
        d_2 pprButton = new d_2();
        t.a(pprButton, '\ue3c9');
        o(com.codename1.w.e.b.b(pprLabel, pprButton));

        d_2 demoButton = new d_2();
        o(demoButton);

        // Light pattern: the mode button steps through the modes, the direction button reverses
        d_2 modeButton = new d_2();
        z patternImage = new z();
        d_2 directionButton = new d_2();
        // Starts empty; the first showPattern call below fills it.
        com.codename1.f.f patternLabel = new com.codename1.f.f("");
        n patternPanel = com.codename1.w.e.b.b(modeButton, patternImage, directionButton);
        n forwardChooser = com.codename1.w.e.c.a(new z("FORWARD"));
        n reverseChooser = com.codename1.w.e.c.a(new z("REVERSE"));
        o(patternPanel).o(patternLabel).o(com.codename1.w.e.d.a(2, forwardChooser, reverseChooser));

        // The label and the button text are left blank here and set by the first showFade call.
        com.codename1.f.f fadeLabel = new com.codename1.f.f("");
        d_2 fadeButton = new d_2();
        n fadeChooser = com.codename1.w.e.c.a(new z("FADE"));
        n stepChooser = com.codename1.w.e.c.a(new z("NO FADE"));
        o(com.codename1.w.e.b.b(fadeLabel, fadeButton)).o(com.codename1.w.e.d.a(2, fadeChooser, stepChooser));

        // Level 4 mode has no listener; nextLevel4Mode writes this label from the value it stores.
        com.codename1.f.f level4Label = new com.codename1.f.f("LEVEL 4 MODE: " + settings.level4Mode.r_());
        d_2 level4Button = new d_2();
        t.a(level4Button, '\ue863');
        o(com.codename1.w.e.b.b(level4Label, level4Button));

        // Wired in this order. Each display is filled once by calling its handler directly, as no
        // event has reported the starting value.
        settings.brightness.a(ShowBrightnessListener.create(brightnessSlider));
        showBrightness(brightnessSlider, null);
        demoButton.a(ToggleDemoModeAction.getInstance());
        settings.rpmDemoMode.a(ShowDemoModeListener.create(demoButton));
        showDemoMode(demoButton, null);
        settings.rpm1Limit.a(ShowRpm1Listener.create(pickers[0]));
        showRpm1(pickers[0], null);
        // Picking RPM 1 writes the limit at once, unlike the switch and auto-log pickers, which
        // only SET stores; RPM 2 to 4 below follow the same pattern.
        pickers[0].a(PickRpm1Action.create(pickers[0]));
        settings.lightDirection.a(MarkDirectionListener.create(forwardChooser, reverseChooser));
        markDirection(forwardChooser, reverseChooser, null);
        brightnessButton.a(EditBrightnessAction.create(this, brightnessLabel, brightnessButton));
        // The pattern image depends on both the mode and the direction
        com.codename1.r.f patternListener = ShowPatternListener.create(this, modeButton, patternPanel, directionButton, patternImage, patternLabel);
        // The same listener instance goes on both values, so a change to either redraws the button
        // texts, image and label together; the single direct call below covers the starting state.
        settings.rpmMode.a(patternListener);
        settings.lightDirection.a(patternListener);
        showPattern(this, modeButton, patternPanel, directionButton, patternImage, patternLabel, null);
        settings.levelFade.a(ShowFadeListener.create(this, fadeChooser, stepChooser, fadeButton, fadeLabel));
        showFade(this, fadeChooser, stepChooser, fadeButton, fadeLabel, null);
        fadeButton.a(ToggleFadeAction.getInstance());
        settings.rpm2Limit.a(ShowRpm2Listener.create(pickers[1]));
        showRpm2(pickers[1], null);
        pickers[1].a(PickRpm2Action.create(pickers[1]));
        dimmerButton.a(EditDimmerMaxAction.create(this, dimmerLabel, dimmerButton));
        modeButton.a(NextModeAction.create(this, patternPanel, modeButton));
        settings.rpm3Limit.a(ShowRpm3Listener.create(pickers[2]));
        showRpm3(pickers[2], null);
        pickers[2].a(PickRpm3Action.create(pickers[2]));
        pprButton.a(EditPulsesPerRevAction.create(this, pprLabel, pprButton));
        settings.rpm4Limit.a(ShowRpm4Listener.create(pickers[3]));
        showRpm4(pickers[3], null);
        pickers[3].a(PickRpm4Action.create(pickers[3]));
        level4Button.a(NextLevel4ModeAction.create(this, level4Label, level4Button));
        // lightDirection now has two listeners registered on it, markDirection's and the
        // pattern's, and this button flips that one value.
        directionButton.a(ToggleDirectionAction.getInstance());
        settings.rpmSwOnRpm.a(ShowRpmSwOnListener.create(swOnPicker));
        showRpmSwOn(swOnPicker, null);
        // SET reads the four switch and auto-log pickers through this controller's fields rather
        // than through arguments.
        switchButton.a(StoreSwitchAndAutoLogAction.create(this, switchLabel, switchButton));
        settings.rpmSwOffRpm.a(ShowRpmSwOffListener.create(swOffPicker));
        showRpmSwOff(swOffPicker, null);
        settings.autoLogStartRpm.a(ShowAutoLogStartListener.create(logStartPicker));
        showAutoLogStart(logStartPicker, null);
        settings.autoLogStopRpm.a(ShowAutoLogStopListener.create(logStopPicker));
        showAutoLogStop(logStopPicker, null);
    }

    /**
     * The slider shows the brightness; the edit button beside it (editBrightness) changes it.
     */
    static void showBrightness(com.codename1.w.ak slider, d evt) {
        // Reads the stored value and ignores the event, which is why the constructor can pass null
        // here to set the starting position.
        slider.setProgress(DeviceSettings.getInstance().brightness.r_().intValue());
    }

    static void toggleDemoMode(a_2 evt) {
        // Reads and negates the stored flag, so each press flips it: false becomes true and true
        // becomes false.
        DeviceSettings.getInstance().rpmDemoMode.a(Boolean.valueOf(!DeviceSettings.getInstance().rpmDemoMode.r_().booleanValue()));
    }

    static void showDemoMode(d_2 demoButton, d evt) {
        demoButton.b(DeviceSettings.getInstance().rpmDemoMode.r_().booleanValue() ? "RPM DEMO: ON" : "RPM DEMO: OFF");
    }

    static void showRpm1(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().rpm1Limit.r_()));
    }

    static void pickRpm1(com.codename1.w.i.k picker, a_2 evt) {
        // The picker's cg() text is parsed with Integer.valueOf; a picked "2000" stores 2000 as
        // the RPM 1 limit.
        DeviceSettings.getInstance().rpm1Limit.a(Integer.valueOf(picker.cg()));
    }

    /**
     * Marks the chooser of the current light direction.
     */
    static void markDirection(n forward, n reverse, d evt) {
        // true means reversed: forward gets the plain "Container" style name and reverse gets
        // "BorderedContainer", so the bordered chooser is always the current direction.
        boolean reversed = DeviceSettings.getInstance().lightDirection.r_().booleanValue();
        forward.a(reversed ? "Container" : "BorderedContainer");
        reverse.a(reversed ? "BorderedContainer" : "Container");
    }

    /** Asks for a new value under the title: the typed text on OK, null on CANCEL. */
    private static String ask(String title, Object current) {
        // The field starts with the current value as text, for example "80".
        ao textF = new ao(String.valueOf(current), 5);
        k_2[] optionsArray = new k_2[]{new k_2("OK"), new k_2("CANCEL")};
        // The pressed option is matched by comparing its f() with the OK option's f(), not by
        // identity; any other result, such as CANCEL, gives null, and accepted text is trimmed so
        // " 90 " later parses as 90.
        return p.a(title, textF, optionsArray, 0, null).f().equals(optionsArray[0].f()) ? textF.r().trim() : null;
    }

    static void editBrightness(ProfileController controller, com.codename1.f.f label, d_2 button, a_2 evt) {
        String typed = ask("BRIGHTNESS", DeviceSettings.getInstance().brightness.r_());
        // Only OK stores, and only a whole number; anything else keeps the brightness.
        if (typed != null) {
            try {
                DeviceSettings.getInstance().brightness.a(Integer.valueOf(typed));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The label is rebuilt from the stored value, not the typed text, so after a rejected
        // entry such as "8.5" it still shows the old value, for example "BRIGHTNESS: 80".
        label.b("BRIGHTNESS: " + DeviceSettings.getInstance().brightness.r_());
        controller.E();
    }

    /**
     * Shows the current mode and direction; the image is that mode's level 4, for example
     * "mode2-lvl4-bw.png" for mode 2 in reverse.
     */
    static void showPattern(ProfileController controller, d_2 modeButton, n panel, d_2 directionButton, z image, com.codename1.f.f label, d evt) {
        // lightDirection true maps to the "bw" suffix and false to "fw"; the button text and label
        // below test this string instead of reading the flag again.
        String direction = DeviceSettings.getInstance().lightDirection.r_().booleanValue() ? "bw" : "fw";
        modeButton.b("MODE " + DeviceSettings.getInstance().rpmMode.r_());
        directionButton.b(direction.equals("bw") ? "REVERSE" : "FORWARD");
        image.e(com.codename1.w.k.d.e().e("mode" + DeviceSettings.getInstance().rpmMode.r_() + "-lvl4-" + direction + ".png"));
        label.b("Pattern " + DeviceSettings.getInstance().rpmMode.r_() + ", lights fill " + (direction.equals("bw") ? "in reverse." : "forward."));
        panel.E();
        controller.E();
    }

    /**
     * Marks the chooser of the current fade setting. DeviceSettings sends fade as on only to
     * firmware above 1.8.
     */
    static void showFade(ProfileController controller, n fadeChooser, n stepChooser, d_2 button, com.codename1.f.f label, d evt) {
        boolean fade = DeviceSettings.getInstance().levelFade.r_().booleanValue();
        // fade true borders the FADE chooser and false borders NO FADE, the same two style names
        // markDirection uses.
        fadeChooser.a(fade ? "BorderedContainer" : "Container");
        stepChooser.a(fade ? "Container" : "BorderedContainer");
        button.b(fade ? "ON" : "OFF");
        label.b(fade ? "LEVEL FADE (firmware above 1.8): ON" : "LEVEL FADE (firmware above 1.8): OFF");
        controller.E();
    }

    static void toggleFade(a_2 evt) {
        // Same read, negate and write as toggleDemoMode, applied to levelFade.
        DeviceSettings.getInstance().levelFade.a(Boolean.valueOf(!DeviceSettings.getInstance().levelFade.r_().booleanValue()));
    }

    static void showRpm2(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().rpm2Limit.r_()));
    }

    static void pickRpm2(com.codename1.w.i.k picker, a_2 evt) {
        DeviceSettings.getInstance().rpm2Limit.a(Integer.valueOf(picker.cg()));
    }

    static void editDimmerMax(ProfileController controller, com.codename1.f.f label, d_2 button, a_2 evt) {
        String typed = ask("DIMMER MAX", DeviceSettings.getInstance().dimmerMax.r_());
        // Only OK stores, and only a whole number; anything else keeps the dimmer maximum.
        if (typed != null) {
            try {
                DeviceSettings.getInstance().dimmerMax.a(Integer.valueOf(typed));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // As in editBrightness, the label shows the stored value whether or not the typed text
        // parsed.
        label.b("DIMMER MAX: " + DeviceSettings.getInstance().dimmerMax.r_());
        controller.E();
    }

    /**
     * Steps through patterns 1 to 4, wrapping from 4 back to 1. showPattern shows the result.
     */
    static void nextMode(ProfileController controller, n panel, d_2 button, a_2 evt) {
        // Example: mode 2 becomes 3, and mode 4 becomes 5, which wraps to 1; a stored value
        // outside 1 to 4 also ends in range, as 0 gives 1 and 7 gives 8, which wraps to 1.
        int mode = DeviceSettings.getInstance().rpmMode.r_().intValue() + 1;
        if (mode > 4) {
            mode = 1;
        }
        DeviceSettings.getInstance().rpmMode.a(Integer.valueOf(mode));
    }

    static void showRpm3(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().rpm3Limit.r_()));
    }

    static void pickRpm3(com.codename1.w.i.k picker, a_2 evt) {
        DeviceSettings.getInstance().rpm3Limit.a(Integer.valueOf(picker.cg()));
    }

    static void editPulsesPerRev(ProfileController controller, com.codename1.f.f label, d_2 button, a_2 evt) {
        String typed = ask("PULSES PER REV", DeviceSettings.getInstance().pulsesPerRev.r_());
        // Only OK stores, and only a number such as 2.5; anything else keeps the pulses per rev.
        if (typed != null) {
            try {
                // Float.valueOf also accepts forms such as "4e1", which stores 40.0; text such as
                // "abc" throws and is caught below, leaving the stored value as it was.
                DeviceSettings.getInstance().pulsesPerRev.a(Float.valueOf(typed));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        label.b("PULSES PER REV: " + DeviceSettings.getInstance().pulsesPerRev.r_());
        controller.E();
    }

    static void showRpm4(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().rpm4Limit.r_()));
    }

    static void pickRpm4(com.codename1.w.i.k picker, a_2 evt) {
        DeviceSettings.getInstance().rpm4Limit.a(Integer.valueOf(picker.cg()));
    }

    /**
     * Steps the level 4 mode through 0 to 3, wrapping from 3 back to 0.
     */
    static void nextLevel4Mode(ProfileController controller, com.codename1.f.f label, d_2 button, a_2 evt) {
        // Example: 1 becomes 2, and 3 becomes 4, which wraps to 0; a stored 5 becomes 6 and also
        // wraps to 0.
        int mode = DeviceSettings.getInstance().level4Mode.r_().intValue() + 1;
        if (mode > 3) {
            mode = 0;
        }
        DeviceSettings.getInstance().level4Mode.a(Integer.valueOf(mode));
        // The label is written from the local mode, which equals what was just stored, because no
        // display listener is registered for level 4 mode.
        label.b("LEVEL 4 MODE: " + mode);
        controller.E();
    }

    static void toggleDirection(a_2 evt) {
        // Flips the one flag that both markDirection and the pattern listener were registered on
        // by the constructor.
        DeviceSettings.getInstance().lightDirection.a(Boolean.valueOf(!DeviceSettings.getInstance().lightDirection.r_().booleanValue()));
    }

    static void showRpmSwOn(com.codename1.w.i.k picker, d evt) {
        // Only sets what the picker shows; nothing is stored until storeSwitchAndAutoLog runs.
        picker.c(String.valueOf(DeviceSettings.getInstance().rpmSwOnRpm.r_()));
    }

    /**
     * Stores the four rpm the switch and auto-log pickers show.
     */
    static void storeSwitchAndAutoLog(ProfileController controller, com.codename1.f.f label, d_2 button, a_2 evt) {
        // Stored in the order on, off, start, stop, each parsed with Integer.valueOf from its
        // picker's cg() text; if one parse throws, the values after it keep their old settings.
        DeviceSettings.getInstance().rpmSwOnRpm.a(Integer.valueOf(controller.swOnPicker.cg()));
        DeviceSettings.getInstance().rpmSwOffRpm.a(Integer.valueOf(controller.swOffPicker.cg()));
        DeviceSettings.getInstance().autoLogStartRpm.a(Integer.valueOf(controller.logStartPicker.cg()));
        DeviceSettings.getInstance().autoLogStopRpm.a(Integer.valueOf(controller.logStopPicker.cg()));
        // Reads the four values back from DeviceSettings, giving for example "Stored: switch on
        // 3000, off 2500, auto-log 2000 to 1500."
        label.b("Stored: switch on " + DeviceSettings.getInstance().rpmSwOnRpm.r_() + ", off " + DeviceSettings.getInstance().rpmSwOffRpm.r_()
                + ", auto-log " + DeviceSettings.getInstance().autoLogStartRpm.r_() + " to " + DeviceSettings.getInstance().autoLogStopRpm.r_() + ".");
        controller.E();
    }

    /**
     * This and the two show methods after it, like showRpmSwOn, only set the picker's shown value
     * and store nothing.
     */
    static void showRpmSwOff(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().rpmSwOffRpm.r_()));
    }

    static void showAutoLogStart(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().autoLogStartRpm.r_()));
    }

    static void showAutoLogStop(com.codename1.w.i.k picker, d evt) {
        picker.c(String.valueOf(DeviceSettings.getInstance().autoLogStopRpm.r_()));
    }
}
