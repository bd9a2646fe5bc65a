package com.norvera.rpcontrol.settings;

import com.codename1.f.g;
import com.codename1.k.u;

import java.util.ArrayList;
import java.util.Hashtable;

public class RpmSettings {

    /**
     * Shown when no RPM settings are stored. storeSettings and applySettings refuse this exact
     * string, so it never becomes a stored name.
     */
    public static final String[] placeholderNames = {"'+' stores RPM settings..."};

    /**
     * Save local copy of settings for an RPM setup for quick switching.
     */
    public static void saveSettings(String name, Hashtable<Integer, Integer> saveData) {
        u.a().a("rpmSetting_" + name, saveData);
    }

    /**
     * Renames a stored RPM setting and makes the new name the current one.
     */
    public static void renameSettings(String oldName, String newName) {
        // The copy is written under the new name before the old key is removed. If oldName is not
        // stored, loadSettings returns the default table {0=0}, and that is what gets saved.
        saveSettings(newName, loadSettings(oldName));
        DeviceSettings.getInstance().currentRpmSettingName.a(newName);
        
        // Renamed to its own name, the copy just saved is the setting itself.
        if (oldName.equals(newName)) {
            return;
        }
        if (u.a().d("rpmSetting_" + oldName)) {
            u.a().a("rpmSetting_" + oldName);
        } else {
            g.a("Settings file not found.");
        }
    }

    /**
     * Load RPM settings for a local data file using the settings name as an
     * identifier. If the settings file does not exist, this loads defaults.
     * @param name
     *            The stored settings to load.
     * @return The loaded settings.
     */
    public static Hashtable<Integer, Integer> loadSettings(String name) {
        // added the prefix is for placement in the sandbox
        String fileName = "rpmSetting_" + name;
        Hashtable<Integer, Integer> settings = new Hashtable<Integer, Integer>();
        if (u.a().d(fileName)) {
            settings = (Hashtable<Integer, Integer>) u.a().f(fileName);
        } else {
            // The default holds only key 0, which is none of the keys 1–8 that storeSettings
            // writes and applySettings reads.
            settings.put( 0, 0);
        }
        return settings;
    }

    /**
     * Get the names of the stored RPM settings, or the placeholder if there
     * are none.
     */
    public static String[] getSettingNameArray() {
        // Returns stored names with the "rpmSetting_" prefix removed, in the order storage lists
        // its keys. The result always has at least one entry.
        String[] items;
        String[] keys = u.a().d();
        if (keys != null && keys.length > 0) {
            // Create a new list for only relevant strings.
            ArrayList<String> al = new ArrayList<String>();
            for (String key : keys) {
                if (key.startsWith("rpmSetting_")) {
                    al.add(key.substring("rpmSetting_".length()));

                }
            }

            // Convert the ArrayList to an array.
            items = new String[al.size()];
            for (int i = 0; i < al.size(); i++) {
                items[i] = al.get(i);
            }

            // Keys exist but none carry the prefix, so the caller still gets the placeholder
            // rather than an empty array.
            if (items == null || items.length <= 0) {
                items = placeholderNames;
            }
        } else {
            items = placeholderNames;
        }

        return items;
    }

    public static ArrayList<String> getSettingNames() {
        ArrayList<String> array = new ArrayList<String>();
        for (String name : getSettingNameArray()) {
            array.add(name);
        }
        return array;
    }

    public static void applySettings(String name) {
        // Only names currently listed are loaded. Keys 1–6 are always applied; 7 and 8 only when
        // present, so a table without them leaves the auto-log values unchanged.
        if (!name.equals(placeholderNames[0]) && getSettingNames().contains(name)) {
            
            Hashtable<Integer, Integer> data = loadSettings(name);
            DeviceSettings.getInstance().rpm1Limit.a(data.get(1));
            DeviceSettings.getInstance().rpm2Limit.a(data.get(2));
            DeviceSettings.getInstance().rpm3Limit.a(data.get(3));
            DeviceSettings.getInstance().rpm4Limit.a(data.get(4));
            DeviceSettings.getInstance().rpmSwOnRpm.a(data.get(5));
            DeviceSettings.getInstance().rpmSwOffRpm.a(data.get(6));
            if (data.containsKey(7)) DeviceSettings.getInstance().autoLogStartRpm.a(data.get(7));
            if (data.containsKey(8)) DeviceSettings.getInstance().autoLogStopRpm.a(data.get(8));
        }
    }

    public static void storeSettings(String name) {
        if (!name.equals(RpmSettings.placeholderNames[0])) {
            Hashtable<Integer, Integer> data = new Hashtable<Integer, Integer>();
            // Key numbers must match applySettings: 1–4 limits, 5 switch-on, 6 switch-off, 7 log
            // start, 8 log stop.
            data.put(1, DeviceSettings.getInstance().rpm1Limit.r_());
            data.put(2, DeviceSettings.getInstance().rpm2Limit.r_());
            data.put(3, DeviceSettings.getInstance().rpm3Limit.r_());
            data.put(4, DeviceSettings.getInstance().rpm4Limit.r_());
            data.put(5, DeviceSettings.getInstance().rpmSwOnRpm.r_());
            data.put(6, DeviceSettings.getInstance().rpmSwOffRpm.r_());
            data.put(7, DeviceSettings.getInstance().autoLogStartRpm.r_());
            data.put(8, DeviceSettings.getInstance().autoLogStopRpm.r_());
            u.a().a("rpmSetting_" + name, data);
        }
    }
    
    public static void deleteSettings(String name) {
        String fileName = "rpmSetting_" + name;
        // added the prefix is for placement in the sandbox
        
        ArrayList<String> settingNames = getSettingNames();
        // Loaded before the key is removed, so the undo action can restore the data.
        Hashtable<Integer, Integer> undoSettings = loadSettings(name);
        
        // The neighbour before the deleted name becomes current, or the one after it when the
        // deleted name is first. With [A, B, C], deleting B selects A and deleting A selects B.
        if(settingNames.size() > 1) { // one to delete and one remaining
            int location = settingNames.indexOf(name)-1;
            if(location < 0) location = settingNames.indexOf(name)+1;
            DeviceSettings.getInstance().currentRpmSettingName.a(settingNames.get(location));
        } else {
            // With one or no names left, the selection falls back to the placeholder.
            DeviceSettings.getInstance().currentRpmSettingName.a(placeholderNames[0]);
        }
        if (u.a().d(fileName)) {
            u.a().a(fileName);
            // offer an undo that restores the deleted settings
            
            g.a("Deleting settings file...Undo?" ,
                   '\ue166', UndoDeleteAction.of(name, undoSettings));
        } else {
            g.a("Settings file not found.");
        }
    }

}
