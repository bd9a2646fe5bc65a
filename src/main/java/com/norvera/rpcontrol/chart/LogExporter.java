/*
 * Writes a stored session log to a CSV file and a chart image to a file, each under a path prefix
 * from the platform, and returns the written path. The CSV export loads the log by name, writes a
 * header, then writes one row per point in ascending key order. Both methods report an
 * IOException, close the stream in finally, and still return the path.
 */
package com.norvera.rpcontrol.chart;

import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;

/**
 * Exports the data logs to CSV and saves charts as PNG.
 */
public abstract class LogExporter {

    /** 
     * Exports a session log to disk
     * @param fileName the name of the log to export
     * @return the path of the written CSV file
     */
    public static String exportSessionCsv(String fileName) {
        OutputStream os = null;
        String logString = "Trac-Pac Performance Optimizer Log\n";
        // The path is fixed before any I/O, so it is returned even when opening or writing fails;
        // for example, name "run1" gives the prefix followed by "run1.csv".
        String path = com.codename1.k.j.a().b() + fileName + ".csv";
        try {
            com.codename1.k.u.a().b();
            os = com.codename1.k.j.a().e(path);

            Hashtable<Long, DataPoint> log = DataLogStore.loadLog(fileName);
            final boolean withAccel;
            if(DataLogStore.loadLog(fileName) != null) {
                DataPoint testPoint = DataLogStore.loadLog(fileName).get(-4L);
                // The row layout depends on the point stored under key -4: an X acceleration of
                // exactly 0f selects four-column rows.
                withAccel = testPoint.getXAccel().floatValue() == 0f;
                logString += "Time (milliseconds),RPM, X Accel, Y Accel\n";
            } else {
                withAccel = false;
                logString += "Time (milliseconds),RPM\n";
                // No stored log: the header alone is written.
                log = new Hashtable<>();
            }
            // The header is written before any row, so an empty or missing log still yields a file
            // that holds only the header lines.
            os.write(logString.getBytes());
            Set<Long> keys = log.keySet();
            // Hashtable iteration order is unspecified, so copying the keys into a TreeSet writes
            // rows in ascending order; for example, keys 30, 10, 20 come out as 10, 20, 30.
            TreeSet<Long> orderedPoints = new TreeSet<>();
            for(Long key : keys)
                orderedPoints.add(key);
            for (Long entry : orderedPoints) {
                String builtPoint;
                if(withAccel)
                    builtPoint = entry + "," + log.get(entry).getRpm() + "," + log.get(entry).getXAccel()
                            + "," + log.get(entry).getYAccel() + "\n";
                else 
                    builtPoint = entry + "," + log.get(entry) + "\n";
                os.write(builtPoint.getBytes());
            }
        } catch (IOException e) {
            String errorString = "Error writing log";
            com.codename1.a.a_2.a(e, errorString, false);
            e.printStackTrace();
        } finally {
            try {
                // os is null when the file could not be opened.
                if (os != null) {
                    os.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return path;
    }

    public static String exportChartImage(String customName, com.codename1.w.w image) {
        // No extension is appended to customName, so the caller must supply it.
        final String path = com.codename1.k.j.a().b() + customName;
        OutputStream out = null;
        try {
            out = com.codename1.k.j.a().e(path);
            com.codename1.w.k.c.a().b(image, out, "png", 0.95f);
        } catch (IOException e) {
            String errorString = "Error creating image to share";
            com.codename1.a.a_2.a(e, errorString, false);
            e.printStackTrace();
        } finally {
            try {
                // out is null when the file could not be opened.
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return path;
    }

}
