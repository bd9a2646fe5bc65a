/*
 * Holds only a one-entry placeholder name array for vehicle settings.
 */
package com.norvera.rpcontrol.settings;

public class VehicleSettings {
    public static final String[] placeholderNames = {"'+' stores vehicle settings..."};
   
}
