package com.norvera.rpcontrol.settings;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Arrays;

/**
 * Converts logs from the older format, which stored Integer values, to the DataPoint format.
 *
 */
public class LogMigrator {

    /**
     * Only storage entries whose names start with "tppo_" are considered, and each one is
     * rewritten in place under the same name.
     */
    public static void migrateLogs() {
        //get all the logs
        String[] storageIndex = com.codename1.k.u.a().d();
        Iterator indexIterator = Arrays.asList(storageIndex).iterator();
        while (indexIterator.hasNext()) {
            //check to see if it's an old log
            String logName = (String) indexIterator.next();
            // A converted log keeps its name; on a later run its DataPoint values fail the Integer
            // test, so it is not rewritten.
            if (logName.startsWith("tppo_")) {
                //do the actual conversion. If conversion works properly, write the log.
                Hashtable<Long, DataPoint> newLog;

                Hashtable oldLog = null;
                // Any entry that fails to convert turns this false for good.
                boolean migrationSuccess = true;
                try {
                    com.codename1.k.u.a().b();
                    oldLog = (Hashtable) com.codename1.k.u.a().f(logName);
                } catch (ClassCastException e) {
                    System.out.println("Caught exception converting old logs to new logs, while reading old log.");
                    migrationSuccess = false;
                }

                //set up the new hashtable
                newLog = new Hashtable<>();
                //the old log may be missing
                if (oldLog != null) {
                    Iterator indexIterator2 = oldLog.keySet().iterator();
                    while (indexIterator2.hasNext()) {
                        // Keys must be Long; this cast sits outside the try, so any other key type
                        // throws out of migrateLogs.
                        long key = (long) indexIterator2.next();
                        //only Integer values can be converted
                        if (oldLog.get(key).getClass().isAssignableFrom(Integer.class)) {
                            Integer value = (Integer) oldLog.get(key);
                            //smash an DataPoint object together in a try block to handle errors
                            try {
                                newLog.put(key, new DataPoint(key, value));
                            } catch (Exception e) {
                                System.out.println("Caught exception converting old logs to new logs, writing to new log.");
                                //something went wrong writing the actual data over.
                                migrationSuccess = false;
                            }
                        } else {
                            migrationSuccess = false;
                        }
                    }
                }

                //write the new hashtable over the old data; a log that could not be read stays
                if (migrationSuccess && oldLog != null) {
                    com.codename1.k.u.a().c();
                    com.codename1.k.u.a().a(logName, newLog);
                    com.codename1.k.u.a().b();
                }
            }
        }
    }
}
