/* Stand-in for the platform's device-model lookup (com.platform.device.DeviceModel): android.os.Build.MODEL. */
package com.platform.device;

public class DeviceModel {
    public static String getModelName() {
        String model = android.os.Build.MODEL;
        return model == null ? "" : model;
    }
}
