/* Stand-in for the Bluetooth LE plugin (shortened name com.codename1.c.a_2): a plain stand-in for the radio
 * and the one shift light in range. Initialise, enable and permission calls succeed; a scan finds the light;
 * connect, discover, subscribe and write answer with reply maps (a.a.a.a.c) as the plugin does, handed to
 * the caller's listener on the EDT (the ActionEvent's source is the reply). A write records the line it
 * carries (base64-decoded). What the light sends is pushed by a run through pushFromLight, which hands it
 * base64-encoded to the subscription as a "subscribedResult" reply.
 * The radio's state is shared by every plugin object, as there is one radio. */
package com.codename1.c;

import a.a.a.a.c;
import com.codename1.w.b.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    /** The light in range: its advertised name and its address. */
    public static final String LIGHT_NAME = "TP Shift Light";
    public static final String LIGHT_ADDRESS = "C4:7F:51:0A:12:3B";
    /** The light's service, its notifying characteristic and its write characteristic. */
    public static final String SERVICE = "2220";
    public static final String NOTIFY_CHARACTERISTIC = "2221";
    public static final String WRITE_CHARACTERISTIC = "2222";

    private static boolean initialized;
    private static boolean enabled;
    private static boolean scanning;
    private static boolean permissionGranted = true;
    private static boolean locationEnabled = true;
    private static boolean lightInRange = true;
    private static boolean lightAcceptsConnection = true;
    private static String connectedAddress;
    private static b scanListener;
    private static b connectListener;
    private static b subscription;
    private static final List<String> written = new ArrayList<String>();

    // ---- initialise, enable, permissions ----

    /** Whether the plugin is initialised. */
    public boolean c() throws IOException {
        synchronized (a_2.class) {
            return initialized;
        }
    }

    /** Initialises the plugin (request: ask to enable the radio; statusReceiver; restoreKey). */
    public void a(boolean request, boolean statusReceiver, String restoreKey) throws IOException {
        synchronized (a_2.class) {
            initialized = true;
            if (request) {
                enabled = true;
            }
        }
    }

    /** Whether the radio is on. */
    public boolean d() throws IOException {
        synchronized (a_2.class) {
            return enabled;
        }
    }

    /** Turns the radio on. */
    public void a() throws IOException {
        synchronized (a_2.class) {
            enabled = true;
        }
    }

    /** Whether the location permission a scan needs must still be asked for (Android 6 and later). */
    public boolean f() throws IOException {
        synchronized (a_2.class) {
            return !permissionGranted && android.os.Build.VERSION.SDK_INT >= 23;
        }
    }

    /** Asks for the location permission; the user grants it. */
    public void g() throws IOException {
        synchronized (a_2.class) {
            permissionGranted = true;
        }
    }

    /** Whether location services are on. */
    public boolean h() throws IOException {
        synchronized (a_2.class) {
            return locationEnabled;
        }
    }

    /** Asks to turn location services on; the user does. */
    public void i() throws IOException {
        synchronized (a_2.class) {
            locationEnabled = true;
        }
    }

    // ---- scan ----

    /** Whether a scan is running. */
    public boolean e() throws IOException {
        synchronized (a_2.class) {
            return scanning;
        }
    }

    /** Starts a scan for devices offering one of the services; answers "scanStarted", then a
     * "scanResult" (address, name, rssi) for the light when it is in range. */
    public void a(b listener, List<String> services, boolean allowDuplicates, int scanMode, int matchMode,
                  int matchNum, int callbackType) throws IOException {
        synchronized (a_2.class) {
            scanning = true;
            scanListener = listener;
            Map<String, Object> started = new LinkedHashMap<String, Object>();
            started.put("status", "scanStarted");
            answer(listener, started);
            if (lightInRange && (services == null || services.isEmpty() || services.contains(SERVICE))) {
                answer(listener, lightReply("scanResult"));
            }
        }
    }

    /** Stops the scan. */
    public void b() throws IOException {
        synchronized (a_2.class) {
            scanning = false;
            scanListener = null;
        }
    }

    // ---- connection ----

    /** Connects to the device at address; answers "connected" with its name, or "disconnected". Later
     * disconnects of this link are answered on the same listener. */
    public void a(b listener, String address) throws IOException {
        synchronized (a_2.class) {
            connectListener = listener;
            if (LIGHT_ADDRESS.equals(address) && lightInRange && lightAcceptsConnection) {
                connectedAddress = address;
                answer(listener, lightReply("connected"));
            } else {
                connectedAddress = null;
                Map<String, Object> reply = new LinkedHashMap<String, Object>();
                reply.put("status", "disconnected");
                reply.put("address", address);
                answer(listener, reply);
            }
        }
    }

    /** Disconnects the link to address; the connect listener hears "disconnected". */
    public void a(String address) throws IOException {
        synchronized (a_2.class) {
            if (address != null && address.equals(connectedAddress)) {
                dropLinkLocked();
            }
        }
    }

    /** Closes the device at address and releases its link. */
    public void b(String address) throws IOException {
        synchronized (a_2.class) {
            if (address != null && address.equals(connectedAddress)) {
                connectedAddress = null;
                subscription = null;
            }
            connectListener = null;
        }
    }

    /** Discovers the services of the connected device; answers "discovered" with "services". */
    public void b(b listener, String address) throws IOException {
        synchronized (a_2.class) {
            if (!isConnectedTo(address)) {
                answer(listener, error("discover", address));
                return;
            }
            Map<String, Object> notify = new LinkedHashMap<String, Object>();
            notify.put("uuid", NOTIFY_CHARACTERISTIC);
            notify.put("properties", Collections.singletonMap("notify", true));
            Map<String, Object> write = new LinkedHashMap<String, Object>();
            write.put("uuid", WRITE_CHARACTERISTIC);
            write.put("properties", Collections.singletonMap("write", true));
            Map<String, Object> service = new LinkedHashMap<String, Object>();
            service.put("uuid", SERVICE);
            service.put("characteristics", Arrays.asList(notify, write));
            Map<String, Object> reply = lightReply("discovered");
            reply.put("services", Collections.singletonList(service));
            answer(listener, reply);
        }
    }

    /** Subscribes to a characteristic's notifications; answers "subscribed", later each line the light
     * sends as "subscribedResult" with the base64 "value". */
    public void a(b listener, String address, String service, String characteristic) throws IOException {
        synchronized (a_2.class) {
            if (!isConnectedTo(address) || !SERVICE.equals(service) || !NOTIFY_CHARACTERISTIC.equals(characteristic)) {
                answer(listener, error("subscribe", address));
                return;
            }
            subscription = listener;
            Map<String, Object> reply = channelReply("subscribed", service, characteristic);
            answer(listener, reply);
        }
    }

    /** Writes a base64 value to a characteristic; the decoded line is recorded and "written" answered. */
    public void a(b listener, String address, String service, String characteristic, String value,
                  boolean noResponse) throws IOException {
        synchronized (a_2.class) {
            if (!isConnectedTo(address) || !SERVICE.equals(service) || !WRITE_CHARACTERISTIC.equals(characteristic)) {
                answer(listener, error("write", address));
                return;
            }
            written.add(new String(Base64.getDecoder().decode(value)));
            Map<String, Object> reply = channelReply("written", service, characteristic);
            reply.put("value", value);
            answer(listener, reply);
        }
    }

    // ---- what a run does on the light's side ----

    /** The light sends a line: it reaches the subscription base64-encoded. False when nothing subscribed. */
    public static boolean pushFromLight(String line) {
        synchronized (a_2.class) {
            if (subscription == null || connectedAddress == null) {
                return false;
            }
            Map<String, Object> reply = channelReply("subscribedResult", SERVICE, NOTIFY_CHARACTERISTIC);
            reply.put("value", Base64.getEncoder().encodeToString(line.getBytes()));
            answer(subscription, reply);
            return true;
        }
    }

    /** The lines written to the light so far, oldest first. */
    public static List<String> writtenLines() {
        synchronized (a_2.class) {
            return new ArrayList<String>(written);
        }
    }

    public static void clearWrittenLines() {
        synchronized (a_2.class) {
            written.clear();
        }
    }

    /** Whether the light is connected. */
    public static boolean isLightConnected() {
        synchronized (a_2.class) {
            return connectedAddress != null;
        }
    }

    /** Puts the light in or out of range; coming into range during a scan reports it. */
    public static void setLightInRange(boolean inRange) {
        synchronized (a_2.class) {
            lightInRange = inRange;
            if (inRange && scanning && scanListener != null) {
                answer(scanListener, lightReply("scanResult"));
            }
        }
    }

    /** Whether the light accepts a connection (false: connect answers "disconnected"). */
    public static void setLightAcceptsConnection(boolean accepts) {
        synchronized (a_2.class) {
            lightAcceptsConnection = accepts;
        }
    }

    /** The light loses power or range while connected: the connect listener hears "disconnected". */
    public static void dropLink() {
        synchronized (a_2.class) {
            if (connectedAddress != null) {
                dropLinkLocked();
            }
        }
    }

    /** Whether the location permission has been granted (false makes initialise ask for it). */
    public static void setLocationPermissionGranted(boolean granted) {
        synchronized (a_2.class) {
            permissionGranted = granted;
        }
    }

    /** Back to a fresh radio: nothing initialised, nothing connected or written, the light in range. */
    public static void reset() {
        synchronized (a_2.class) {
            initialized = false;
            enabled = false;
            scanning = false;
            permissionGranted = true;
            locationEnabled = true;
            lightInRange = true;
            lightAcceptsConnection = true;
            connectedAddress = null;
            scanListener = null;
            connectListener = null;
            subscription = null;
            written.clear();
        }
    }

    // ---- replies ----

    private static void dropLinkLocked() {
        String address = connectedAddress;
        connectedAddress = null;
        subscription = null;
        if (connectListener != null) {
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("status", "disconnected");
            reply.put("address", address);
            reply.put("name", LIGHT_NAME);
            answer(connectListener, reply);
        }
    }

    private static boolean isConnectedTo(String address) {
        return address != null && address.equals(connectedAddress);
    }

    private static Map<String, Object> lightReply(String status) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("status", status);
        reply.put("address", LIGHT_ADDRESS);
        reply.put("name", LIGHT_NAME);
        if ("scanResult".equals(status)) {
            reply.put("rssi", -58);
        }
        return reply;
    }

    private static Map<String, Object> channelReply(String status, String service, String characteristic) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("status", status);
        reply.put("address", connectedAddress);
        reply.put("service", service);
        reply.put("characteristic", characteristic);
        return reply;
    }

    private static Map<String, Object> error(String operation, String address) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("error", operation);
        reply.put("message", "Device isn't connected");
        reply.put("address", address);
        return reply;
    }

    /** Hands the reply to the listener on the EDT, as the plugin's callbacks arrive there. */
    private static void answer(final b listener, Map<String, Object> values) {
        if (listener == null) {
            return;
        }
        final c reply = new c(values);
        com.codename1.w.q.c().a(new Runnable() {
            public void run() {
                listener.a(new com.codename1.w.b.a_2(reply));
            }
        });
    }
}
