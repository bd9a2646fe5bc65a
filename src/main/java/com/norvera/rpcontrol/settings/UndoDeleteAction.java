/*
 * Restores a deleted RPM setting when undo is fired: it keeps the name and settings captured at
 * delete time, saves them back under that name and makes it current again.
 */
package com.norvera.rpcontrol.settings;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

import java.util.Hashtable;

final class UndoDeleteAction implements b  {
    private final String settingName;
    private final Hashtable settings;
    
    private UndoDeleteAction(String name, Hashtable settings) {
        this.settingName = name;
        this.settings = settings;
    }
    
    public static b of(String name, Hashtable settings) {
        return new UndoDeleteAction(name, settings);
    }

    @Override
    public void a(a_2 evt) {
                        RpmSettings.saveSettings(settingName, settings);
                        DeviceSettings.getInstance().currentRpmSettingName.a(settingName);
    }
    
}
