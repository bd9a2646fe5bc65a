/* Stand-in for the sensors library's listener (shortened name com.codename1.t.a_2): one sample in
 * m/s^2 along the device's x, y and z axes, with the sensor's timestamp. */
package com.codename1.t;

public interface a_2 {
    void a(long timestamp, float x, float y, float z);
}
