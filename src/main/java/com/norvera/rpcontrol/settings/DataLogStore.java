package com.norvera.rpcontrol.settings;

import com.codename1.k.j;
import com.codename1.k.u;
import com.codename1.r.c;
import com.codename1.r.e;
import com.codename1.r.g;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Stores local versions of data logs.
 *
 *
 */
public class DataLogStore implements e {
    /**
     * All state is static. Each constructor call replaces the point buffer and clears the
     * recording flag, discarding any recording in progress.
     */
    private static boolean recording;
    private static u storage;
    private static String logKey;
    private static Long timeOffset, relativeTime, lastTime;
    private static Hashtable<Long, DataPoint> points;
    public static final c<String[], DataLogStore> dataLogs =
            new c<String[], DataLogStore>("dataLogs");

    public final g dataBuffer = new g(this, "DataBuffer", dataLogs);
    public DataLogStore() {
        points = new Hashtable<Long, DataPoint>();
        recording = false;
        storage = u.a();
        storage.b();
        storage.c();
        storage.a(true);
        // Starting at 0 means a recording begun before any point arrives uses offset 0, so its
        // keys are raw device times.
        lastTime = 0L;

        // add a sample log on first use
        if(DeviceSettings.getInstance().firstUse.r_()) {
            this.addSampleLog();
        }
        this.refreshLogNames();
    }

    private void addSampleLog() {
        //Check if sample log already exists
        if(!u.a().d("tppo_" + "Sample Log")) {
            Hashtable<Long, DataPoint> sampleLogData = new Hashtable<Long, DataPoint>();
            //Put the number limits in place
            sampleLogData.put(-1L, new DataPoint(-1L, 2000));
            sampleLogData.put(-2L, new DataPoint(-1L, 3000));
            sampleLogData.put(-3L, new DataPoint(-1L, 4000));
            sampleLogData.put(-4L, new DataPoint(-1L, 5000));
            sampleLogData.put(-5L, new DataPoint(-1L, 2500));
            sampleLogData.put(-6L, new DataPoint(-1L, 5000));
            Double rpm = 1000.0;
            Long time = 0L;
            Double angle = 0.0D;
            // 101 samples at 50 ms steps (50…5050 ms). angle goes 0…500 degrees, and 0.01745
            // converts degrees to radians. Each step moves rpm by at most ±500. The y value is
            // sine/9.81; for example, 10 gives about 1.02.
            for(int i = 2; i < 103; i++) {
                 time += 50;
                 Double sine = 10*Math.sin(0.01745 * angle * 2.0);
                 rpm += 50*sine;
                 DataPoint nPoint = new DataPoint(time, rpm.intValue(),
                         0.0f, sine.floatValue() / 9.81f);
                 sampleLogData.put(time, nPoint);
                 angle += 5.0D;

            }
            u.a().a("tppo_" + "Sample Log", sampleLogData);
        }
    }

    /**
     * Records a data point keyed by its time relative to the start of the
     * recording. The latest time is remembered even when not recording.
     *
     * @param timeIn Time the data was received
     * @param rpmIn The rpm data recieved
     */
    public static void recordPoint(Long timeIn, Integer rpmIn, float x, float y) {
        // Kept even when not recording, so startRecording can use the latest device time as zero.
        lastTime = timeIn;
        if (recording) {
            // With an offset of 10000 and timeIn of 10250, the point is stored under 250.
            relativeTime = timeIn - timeOffset;
            points.put(relativeTime, new DataPoint(relativeTime, rpmIn, x, y));
        }
    }

    public static void startRecording(String recordingName) {
        recording = true;
        logKey = "tppo_" + recordingName;
        timeOffset = lastTime;

        // write settings markers to data log
        points.put(-4L, new DataPoint(-4L, DeviceSettings.getInstance().rpm4Limit.r_(), 0.0f, 0.0f));
        points.put(-3L, new DataPoint(-3L, DeviceSettings.getInstance().rpm3Limit.r_(), 0.0f, 0.0f));
        points.put(-2L, new DataPoint(-2L, DeviceSettings.getInstance().rpm2Limit.r_(), 0.0f, 0.0f));
        points.put(-1L, new DataPoint(-1L, DeviceSettings.getInstance().rpm1Limit.r_(), 0.0f, 0.0f));
               
        
    }

    public static void stopRecording() {
        recording = false;
        //Save the data log.
        storage.c();
        // The buffer is cleared only after the write call, so the next recording starts empty.
        storage.a(logKey, points);

        //Empty the buffer table.
        points.clear();

        //Refresh the log names here.
        refreshLogNames();
    }

    public static void deleteLog(String name) {
        // Also removes an exported CSV of the same name, besides the stored log and its "accel"
        // companion key.
        String filePath = j.a().b() + name + ".csv";
        if (j.a().c(filePath)) {
            j.a().b(filePath);
        }
        String fileName = "tppo_" + name;
        storage.b();
        storage.a(fileName);
        if (storage.d(fileName + "accel")) {
            storage.a(fileName + "accel");
        }
        refreshLogNames();
    }

    public static void renameLog(String oldName, String newName) {
        String newKey = "tppo_" + newName;
        Hashtable<Long, DataPoint> oldData = loadLog(oldName);
        // The old log is deleted before the new key is written, so a log renamed to its own name
        // (or one stored under the same key) is kept.
        deleteLog(oldName);
        storage.c();
        storage.a(newKey, oldData);
        refreshLogNames();
    }

    /**
     * Save local copy of data for last run. Origin of data should be
     * irrelevant.
     */
    public static void saveLog(String name, Hashtable<Long, DataPoint> saveData) {
        String fileName = "tppo_" + name;
        storage.c();
        storage.a(fileName, saveData);
        refreshLogNames();
    }

    /**
     * Load a local data log using the filename as an identifier.
     *
     * @param name The name of the log to retrieve from storage.
     * @return The stored log, or null if it does not exist.
     */
    public static Hashtable<Long, DataPoint> loadLog(String name) {
        // added the prefix is for placement in the sandbox
        String fileName = "tppo_" + name;
        Hashtable<Long, DataPoint> result = null;
        storage.b();
        if (storage.d(fileName)) {
            result = (Hashtable<Long, DataPoint>) storage.f(fileName);
        }
        return result;
    }

    /**
     * Publishes log names without the "tppo_" prefix. A listed key that no longer exists is
     * skipped, leaving a null slot at the end. If storage lists nothing, null is published.
     */
    public static void refreshLogNames() {
        String[] items = null;
        String[] keys = u.a().d();
        if (keys != null) {
            // Create a new list for only relevant strings.
            ArrayList<String> al = new ArrayList<String>();
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].startsWith("tppo_")) {
                    al.add(keys[i]);
                }
            }

            // Convert the ArrayList to an array of log names.
            items = new String[al.size()];
            int i = 0;
            for (String key : al) {
                if (u.a().d(key)) {
                    items[i] = key.substring("tppo_".length());
                    i++;
                }
            }
        }
        dataLogs.a(items);
    }

    public static boolean isRecording() {
        return recording;
    }

    @Override
    public g y_() {
        return this.dataBuffer;
    }
}
