/* Stand-in for Codename One's Play-services location manager on Android: a plain lifecycle listener;
 * nothing reads the location here. */
package com.codename1.location;

public class AndroidLocationPlayServiceManager implements com.codename1.impl.android.m {
    private static AndroidLocationPlayServiceManager instance;

    public static synchronized AndroidLocationPlayServiceManager getInstance() {
        if (instance == null) {
            instance = new AndroidLocationPlayServiceManager();
        }
        return instance;
    }
}
