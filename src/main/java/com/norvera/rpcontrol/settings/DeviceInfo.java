/*
 * Holds a device's identity in four properties, filled with placeholder text or from a string map.
 * toHashtable writes the same keys the map constructor reads ("name", "serialNumber",
 * "modelNumber", "fwVersion"), so one feeds the other, with the firmware version parsed from its
 * float text. All four properties are grouped under "ShiftLight", the group y_() returns.
 */
package com.norvera.rpcontrol.settings;

import com.codename1.r.c;
import com.codename1.r.e;
import com.codename1.r.g;

import java.util.Hashtable;

public class DeviceInfo implements e {
    public final c<String, DeviceInfo> serialNumber = new c<String, DeviceInfo>("serialNumber");
    public final c<String, DeviceInfo> modelNumber = new c<String, DeviceInfo>("modelNumber");
    public final c<Float, DeviceInfo> fwVersion = new c<Float, DeviceInfo>("fwVersion");
    public final c<String, DeviceInfo> deviceName = new c<String, DeviceInfo>("deviceName");

    public DeviceInfo() {
        this.deviceName.a("Will update after connecting.");
        this.modelNumber.a("None");
        this.serialNumber.a("None");
        this.fwVersion.a(0f);
    }
    
    public DeviceInfo(Hashtable<String, String> devInfo) {
        this.deviceName.a(devInfo.get("name"));
        this.serialNumber.a(devInfo.get("serialNumber"));
        this.modelNumber.a(devInfo.get("modelNumber"));
        float fwV = 0f;
        try {
            // A non-numeric value such as "abc" is caught and fwV stays 0. A value of "1.6" gives
            // 1.6f.
            fwV = Float.parseFloat(devInfo.get("fwVersion"));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        this.fwVersion.a(fwV);
    }
    
    public Hashtable<String, String> toHashtable() {
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("serialNumber", this.serialNumber.r_());
        ht.put("modelNumber", this.modelNumber.r_());
        ht.put("fwVersion", this.fwVersion.r_().toString());
        ht.put("name", this.deviceName.r_());
        return ht;
    }

    @Override
    public String toString() {
        // Joins the property objects themselves, not their r_() values, so the text depends on
        // those objects' own toString.
        String out = "Device name: " + this.deviceName
                + ".\nModel number: " + this.modelNumber
                + ".\nSerial number: " + this.serialNumber
                + ".\nDevice FW version: " + this.fwVersion;

        return out;
    }

    /**
     * Field initialisers run in textual order, so the four properties declared above already exist
     * when this group is built.
     */
    public final g shiftLightGroup = new g(this, "ShiftLight", this.serialNumber, this.modelNumber,
            this.fwVersion, this.deviceName);

    @Override
    public g y_() {
        return this.shiftLightGroup;
    }
}
