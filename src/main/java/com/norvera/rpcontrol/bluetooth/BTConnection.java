/*
 * Keeps one shared link to a Bluetooth LE device through the plugin in btPlugin, and exposes its
 * state as three properties (connected, messageReceived and deviceId) grouped in businessObject. A
 * real connect runs as a chain of plugin callbacks: startScan stores a reported address,
 * connectDevice opens it, discoverServices checks the services and only then sets connected to
 * true, and registerNotifications feeds incoming values into messageReceived. sendMessage writes
 * to the same address and service, while disconnect and close tear the link down. When simulator
 * is set, initialize skips setup, connect only sets connected to true after two seconds,
 * disconnect only clears it and getDeviceId returns "Simulator". The plugin, the address and the
 * service list are static, so every caller of getInstance shares them.
 */
package com.norvera.rpcontrol.bluetooth;

import com.codename1.f.f;
import com.codename1.r.e;
import com.codename1.r.g;
import com.codename1.w.p;
import com.codename1.w.q;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class BTConnection implements e {
    /* boolean to determine if Android rules for tethering/connecting apply */
    private static boolean android;

    /**
     * Starts false and becomes true only after discoverServices gets a "discovered" reply with
     * services, or after the simulated two-second delay in connect.
     */
    public final com.codename1.r.c<Boolean, BTConnection> connected;
    public final com.codename1.r.c<String, BTConnection> messageReceived;
    /**
     * Filled from the "name" field of a "connected" reply; getDeviceId reads it outside the
     * simulator.
     */
    public final com.codename1.r.c<String, BTConnection> deviceId;

    /**
     * Set by the scan callback and used by the connect, discovery, subscribe, write, disconnect
     * and close calls; on Android, close resets it to null.
     */
    private static String deviceAddress;
    /**
     * Milliseconds since the epoch, set at the start of each disconnect call; it stays 0 until the
     * first one.
     */
    private long lastDisconnectTime;

    /**
     * Passed as the fourth argument of the write call in sendMessage, next to serviceIds.get(0).
     */
    private final String writeId = "2222";

    /**
     * Refilled with a single entry by the constructor. The list goes to the scan call, and the
     * subscribe and write calls use its first entry.
     */
    private static ArrayList<String> serviceIds;

    /**
     * y_ hands this group out; it is built once in the constructor from the three properties.
     */
    public final g businessObject;
    //true when running in the simulator, so no actual bluetooth object is used
    private static boolean simulator;

    private static BTConnection instance;

    /**
     * Static, and recreated by initialize after close has set it to null on Android; the null
     * checks in stopScan, sendMessage, close and disconnect cover that gap.
     */
    private static com.codename1.c.a_2 btPlugin;

    /**
     * Creates the single instance lazily. The first call also runs initialize through the
     * constructor, so plugin setup happens then.
     */
    public static BTConnection getInstance() {
        if (instance == null) {
            instance = new BTConnection();
        }
        return instance;
    }

    private BTConnection() {
        connected = new com.codename1.r.c<>("isConnected");
        messageReceived = new com.codename1.r.c<>("messageReceived");
        deviceId = new com.codename1.r.c<>("deviceId");

        businessObject = new g(this, "BTConnection", connected, messageReceived, deviceId);


        // Reads of connected give false until the callback chain or the simulated connect sets it.
        connected.a(false);

        serviceIds = new ArrayList<>();
        serviceIds.add("2220");


        btPlugin = new com.codename1.c.a_2();

        if (q.c().af()) {
            simulator = true;
        } else {
            simulator = false;
        }

        if (q.c().W().startsWith("an")) {
            android = true;
        } else {
            android = false;
        }
        // Runs last because it reads simulator and android, which the lines above set.
        initialize();
    }


    public static void stopScan() {
        // Exceptions from the check and from the stop call are printed and swallowed, so callers
        // get no sign that a stop failed.
        try {
            // close drops the plugin on Android, and the 30 s connect timer still calls this.
            if (btPlugin != null && btPlugin.e()) {
                System.out.print("Stopping scan...");
                try {
                btPlugin.b();
                    System.out.println("stopped");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("wasn't scanning.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startScan() {
        System.out.println("Starting scan");
        try {
            // When btPlugin.e() returns true, no new scan call is made, so repeated connect calls
            // do not start scans on top of each other.
            if (btPlugin.e()) {
                System.out.println("Scan was already started, not starting another scan.");
            } else {
                try {
                    // The callback runs for each plugin result. A result with no payload from g(),
                    // or with a status other than "scanResult", is ignored.
                    btPlugin.a(new com.codename1.w.b.b(){
                        @Override
                        public void a(com.codename1.w.b.a_2 result) {
                            try {
                                if (result.g() != null) {
                                a.a.a.a.c reply = (a.a.a.a.c) result.g();
                                if (reply.f("status").equals("scanResult")) {
                                    System.out.println("Scanning found device");
                                    // The latest reported address replaces any earlier
                                    // deviceAddress before the connect is scheduled.
                                    deviceAddress = reply.f("address");
                                    if (btPlugin.e())
                                        stopScan();
                                    // connectDevice runs 500 ms later on a timer rather than
                                    // inside this callback, after stopScan has been called.
                                    com.codename1.w.k.e.a(500, false, new Runnable(){
                                        @Override
                                        public void run() {
                                            connectDevice();
                                        }
                                    });
                                }
                                }

                            } catch (a.a.a.a.b | IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }, serviceIds, false, 0, 1, 3, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void connectDevice() {
        // Without an address there is nothing to open, so the method falls back to a new scan, and
        // that scan's callback calls this method again.
        if (deviceAddress != null) {
            System.out.println("Connecting...");
            try {
                btPlugin.a(new com.codename1.w.b.b() {
                    @Override
                    public void a(com.codename1.w.b.a_2 result) {
                        // Starts empty so that a reply whose status can't be read falls into the
                        // else branch below and counts as a failed connection.
                        String status = "";
                        a.a.a.a.c reply = (a.a.a.a.c) result.g();
                        try {
                            status = reply.f("status");
                            System.out.println("Connection status changed to: " + status);
                        } catch (a.a.a.a.b e) {
                            System.err.println("Exception while getting connection status");
                            e.printStackTrace();
                        }
                        if (status.equals("connected")) {
                            try {
                                deviceId.a(reply.f("name"));
                            } catch (a.a.a.a.b e) {
                                System.err.println("Exception while getting Device ID");
                                e.printStackTrace();
                            }
                            System.out.println("Connected to " + deviceId + ", about to discover services.");
                            // Continues the chain; connected is not set here but only after
                            // discovery succeeds.
                            discoverServices();
                        } else {
                            // Any other status, including the empty fallback, clears connected and
                            // then calls close, which on Android also drops the address and the
                            // plugin.
                            q.c().a(new Runnable() {
                                @Override
                                public void run() {
                                    connected.a(false);
                                }
                            });
                            close();
                        }
                    }
                }
                        , deviceAddress);
            } catch (IOException e) {
                System.err.println("Exception while connecting BT");
                e.printStackTrace();
            }
        } else {
            System.out.println("Device address was null when connecting, starting scan.");
            startScan();
        }
    }

    private void discoverServices() {
        System.out.println("Discovering services");

        try {
            btPlugin.b(new com.codename1.w.b.b() {
                @Override
                public void a(com.codename1.w.b.a_2 result) {
                    a.a.a.a.c reply = (a.a.a.a.c) result.g();
                    try {
                        // connected turns true only for a "discovered" reply whose services entry
                        // is not null. A failed discovery is only printed and leaves connected
                        // false.
                        if (reply.f("status").equals("discovered")) {
                            System.out.println("Discovered services: " + reply.e("services"));
                            if (reply.e("services") != null) {
                                System.out.println("Discovered: " + reply.e("services") + " now registering for notifications");
                                // The subscribe request is made before connected is set to true.
                                registerNotifications();
                                q.c().a(new Runnable() {
                                    @Override
                                    public void run() {
                                        connected.a(true);
                                    }
                                });
                            }
                        } else {
                            System.out.println("Service discovery failed.");
                        }
                    } catch (a.a.a.a.b e) {
                        e.printStackTrace();
                    }
                }
            }, deviceAddress);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void registerNotifications() {
        System.out.print("Registering notifications...");
        try {
            btPlugin.a(new com.codename1.w.b.b() {
                @Override
                public void a(com.codename1.w.b.a_2 result) {
                    a.a.a.a.c reply = (a.a.a.a.c) result.g();
                    // Only a subscribedResult carries a line from the light; error replies and the
                    // subscription's own answers leave value empty and reach nothing, so they
                    // never dispatch the command queue.
                    String value = "";
                    try {
                        if (reply.g("error")) {
                            System.err.println("Notification received but error: " + reply.f("error"));
                        } else {
                            try {
                                value = (reply.g("status") && reply.f("status").contains("subscribedResult")) ? reply.f("value") : "";
                            } catch (a.a.a.a.b e) {
                                System.err.println("JSON error getting subscribedResult");
                            }
                        }
                    } catch (a.a.a.a.b e) {
                        System.err.println("JSON error getting error status");
                        e.printStackTrace();
                    }
                    if (value.equals("")) {
                        return;
                    }
                    // The value's bytes go through com.codename1.x.a_2.a, and the result becomes a
                    // String in the platform default charset; sendMessage uses a_2.b on the
                    // outgoing side.
                    final String decoded = new String(com.codename1.x.a_2.a(value.getBytes()));
                    // messageReceived is updated inside a Runnable posted through q.c().a, the
                    // same way connected is changed in the other callbacks.
                    q.c().a(new Runnable() {
                        @Override
                        public void run() {
                            messageReceived.a(decoded);
                        }
                    });
                }
            }, deviceAddress, serviceIds.get(0), "2221");
            // These lines print as soon as the subscribe call returns without an IOException; they
            // do not wait for any reply.
            System.out.println("Registered");
            System.out.println("Starting communication");
        } catch (IOException e) {
            System.err.println("Unable to register notifications " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Goes to the device at deviceAddress and the write result is not read; getBytes uses the
     * platform default charset. After close has dropped the plugin on Android nothing is sent.
     */
    public void sendMessage(String message) {
        if (btPlugin == null) {
            return;
        }
        System.out.println("Sending message: " + message + " to service " + serviceIds.get(0));
        String encoded = com.codename1.x.a_2.b(message.getBytes());
        try {
            // The write result is ignored, so a failed write is not reported; only an IOException
            // from the call itself is printed.
            btPlugin.a(new com.codename1.w.b.b() {
                @Override
                public void a(com.codename1.w.b.a_2 result) {
                    // do nothing for now
                }
            }, deviceAddress, serviceIds.get(0), writeId, encoded, false);
        } catch (IOException e) {
            e.printStackTrace();
        }



    }
    /**
     * Public, and also called from connect when btPlugin is null; it does nothing in the
     * simulator. Each step catches its own IOException, so a failure in one step does not stop the
     * next.
     */
    public void initialize() {
        if (!simulator) {
            // After close on Android the plugin is null, so a new one is created here before
            // setup.
            if (btPlugin ==  null) {
                btPlugin = new com.codename1.c.a_2();
            }
            try {
                // The setup call runs only when btPlugin.c() returns false, so repeated calls do
                // not repeat it.
                if (!btPlugin.c()) {
                    System.out.println("Initializing...");
                    try {
                        btPlugin.a(true, true, "bluetoothleplugin");
                        System.out.println("BT now initialized");
                    } catch (IOException e) {
                        System.out.println("Init attempt failed");
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            /* Android-only setup, including the location permission prompt */
            if (android) {
                try {
                    if (!btPlugin.d()) {
                        btPlugin.a();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (btPlugin.f()) {
                        // Shown only when btPlugin.f() returns true; the notice goes up first and
                        // btPlugin.g() runs right after it.
                        p.a("LOCATION PERMISSION", new f("Location permission is needed for Bluetooth connections. A prompt will follow this so you can grant permission. Location data is not captured or used for any other purpose."), null, 4, null, 5000L);
                        btPlugin.g();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (!btPlugin.h()) {
                        btPlugin.i();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void connect() {
        // In the simulator, connected flips to true after 2000 ms on a one-shot Timer, which
        // cancels itself afterwards to end its thread.
        if (simulator) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask(){
                @Override
                public void run() {
                    q.c().a(new Runnable() {
                        @Override
                        public void run() {
                            connected.a(true);
                        }
                    });
                    timer.cancel();
                }
            }, 2000);
        } else {
            // After close on Android the plugin is gone, so it is rebuilt before scanning.
            if (btPlugin == null) {
                initialize();
            }
            System.out.println("Connecting...BT is initialized and address is " + deviceAddress);
            // Every real connect starts with a scan, and a stored deviceAddress is replaced by
            // whatever address the scan callback reports.
            startScan();

        }
    }

    public void close() {

        // Acts only when both an address and a plugin exist, so a second close after an Android
        // close does nothing.
        if (deviceAddress != null && btPlugin != null) {
            try {
                System.out.println("Closing BT services");
                btPlugin.b(deviceAddress);

            } catch (IOException e) {
                System.err.println("Exception during BT close");
                e.printStackTrace();
            }
            // Android drops both the address and the plugin; on other platforms they are kept for
            // later calls.
            if (android) {
                deviceAddress = null;
                btPlugin = null;
            }
        }

    }

    public void disconnect() {

        // Recorded before any check, so even a disconnect with no link updates
        // getLastDisconnectTime.
        lastDisconnectTime = Calendar.getInstance().getTime().getTime();
        if (simulator) {
            connected.a(false);
        } else {
            // With no address or no plugin, connected is left as it is.
            if (deviceAddress != null && btPlugin != null) {
                try {
                    // The plugin disconnect runs only while connected is true, but connected is
                    // set to false below either way, even after an IOException.
                    if (connected.r_()) {
                        System.out.println("Disconnecting...");
                        btPlugin.a(deviceAddress);
                    }
                } catch (IOException e) {
                    System.err.println("Exception during BT disconnecting");
                    e.printStackTrace();
                }
                q.c().a(new Runnable() {
                    @Override
                    public void run() {
                        connected.a(false);
                    }
                });
            }
        }
    }

    public String getDeviceId() {
        String deviceIdString;
        // The simulator has no device, so a fixed name is returned.
        if (simulator) {
            deviceIdString = "Simulator";
        } else {
            System.out.println("BTConnection Getting device ID: " + deviceId);
            deviceIdString =  deviceId.r_();
        }
        return deviceIdString;
    }

    public long getLastDisconnectTime() {
        return lastDisconnectTime;
    }

    @Override
    public g y_() {
        return businessObject;
    }
}
