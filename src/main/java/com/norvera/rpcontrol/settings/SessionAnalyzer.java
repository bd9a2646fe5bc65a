package com.norvera.rpcontrol.settings;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class handles analyzing datapoints from a single log to find all of its data runs.
 *
 */
public abstract class SessionAnalyzer {

    /**
     * Integer division truncates, so [3, 4] gives 3. An empty list gives 0.
     */
    private static int average(ArrayList<Integer> list) {
        int result = 0;
        int total = 0;
        for (Integer value:list) {
            total = value + total;
        }
        switch (list.size()) {
            case 0: result = 0;
                break;
            case 1: result = list.get(0);
                break;
            default: result = total / list.size();
        }
        return result;
    }

    /**
     * Returns null when the log cannot be loaded. A session opens at the first record and closes
     * when the clutch comes back up after a shift; sessions are keyed 1, 2, 3 and so on.
     */
    public static Hashtable<Integer, SessionResult> parseSessions(String logName) {
        Hashtable<Integer, SessionResult> sessionResults = new Hashtable<>();
        int countNegativeSlopes = 0;
        int rpmMax = 0;
        Double gForceMax = 0.0;
        //times of rising points after the clutch went down
        ArrayList<Long> recentTransitionTimes = new ArrayList<>();
        //recent rpm slopes while accelerating in gear
        ArrayList<Integer> recentSlopes = new ArrayList<>();
        //when was session record initialized flag
        long timestampRecordStart = 0;
        //rpm at the start of the session
        int rpmRecordStart;
        //previous rpmRecord
        int rpmRecordPrevious = 0;
        //set once rpm passes the shift point
        boolean clutchTransition = false;
        //set once the slope leaves the tolerance, i.e. the clutch went down
        boolean clutchDown = false;
        //Start with session 1.
        int sessionKey = 1;
        long timeClutchDown = 0;
        long timeClutchUp = 0;
        long timeRecordCurrent = 0;
        int rpmRecordCurrent = 0;
        long timeRecordPrevious = 0;
        //set when the current session ends
        boolean fullCircle = false;

        Hashtable<Long, DataPoint> dataSet = DataLogStore.loadLog(logName);

        if (dataSet != null) {
            //timestampKeys are the keys to the actual data, but they're not sorted
            Set<Long> timestampKeys = dataSet.keySet();
            //sorts all the keys so we can iterate over the hashtable correctly
            TreeSet<Long> sortedKeys = new TreeSet<>();

            int shiftPoint;
            // Key -4 takes precedence over -1 for the shift point. With neither key present, get
            // returns null and getRpm throws.
            if (dataSet.containsKey(-4L)) {
                shiftPoint = dataSet.get(-4L).getRpm();
            } else {
                shiftPoint = dataSet.get(-1L).getRpm();
            }

            //negative keys hold settings, not records
            for (Long key : timestampKeys) {
                if (key >= 0) {
                    sortedKeys.add(key);
                }
            }

            // A log without samples (a recording stopped before any came in) has no sessions.
            if (sortedKeys.isEmpty()) {
                return sessionResults;
            }
            timestampRecordStart = sortedKeys.first();
            rpmRecordStart = dataSet.get(timestampRecordStart).getRpm();

            int position = 0;
            for (Long key : sortedKeys) {
                position++;
                timeRecordCurrent = key;

                float xAccel = dataSet.get(key).getXAccel();
                float yAccel = dataSet.get(key).getYAccel();
                // Only x and y go into the magnitude.
                Double gForce = Math.sqrt((xAccel * xAccel) + (yAccel * yAccel));
                // Keeps gForce at the highest value seen this session; gForceMax takes it
                // over at the end of each pass.
                if (!(gForce > gForceMax)) {
                    gForce = gForceMax;
                }

                rpmRecordCurrent = dataSet.get(key).getRpm();
                if (rpmRecordCurrent > shiftPoint) {
                    clutchTransition = true;
                }

                // Rise per 1000 key units: 3000 to 3200 rpm over keys 50 apart gives 200 * 1000 /
                // 50 = 4000.
                int slope = (int) (((rpmRecordCurrent - rpmRecordPrevious) * 1000) / (timeRecordCurrent - timeRecordPrevious));

                if (clutchTransition && !clutchDown) {
                    // The window holds up to six slopes; at six, the oldest is dropped before the
                    // new one is added.
                    if (recentSlopes.size() <= 5) {
                        recentSlopes.add(slope);
                    } else {
                        recentSlopes.remove(0);
                        recentSlopes.add(slope);
                    }

                    //a slope outside the tolerance of the recent average means the clutch went down
                    if (slope <= (int) (average(recentSlopes) * 1.75) && slope >= -200) {
                        // With an average of 400, any slope from -200 to 700 counts as in
                        // tolerance, and only then can rpmMax rise.
                        if (rpmRecordCurrent > rpmMax) {
                            rpmMax = rpmRecordCurrent;
                        }
                    } else {
                        // Clutch-down time is the last point still in tolerance, not the point
                        // that broke it.
                        timeClutchDown = timeRecordPrevious;
                        clutchDown = true;
                    }
                }

                if (clutchDown) {
                    if (slope < 0) {
                        countNegativeSlopes++;
                    }

                    // Three falling slopes must be seen after the clutch goes down before rising
                    // points are counted.
                    if (countNegativeSlopes > 2) {
                        //five rising points in a row mark the clutch coming back up
                        if (recentTransitionTimes.size() < 5) {
                            if (rpmRecordCurrent > rpmRecordPrevious) {
                                recentTransitionTimes.add(timeRecordCurrent);
                            } else if (rpmRecordCurrent <= rpmRecordPrevious) {
                                //this is probably a false negative, flush the temp values.
                                recentTransitionTimes.clear();
                            }
                        } else if (recentTransitionTimes.size() >= 5) {
                            // The session closes on the point after the fifth rise, and clutch-up
                            // is the time of the first of those five.
                            timeClutchUp = recentTransitionTimes.get(0);
                            recentTransitionTimes.clear();
                            fullCircle = true;
                        }
                    }
                }

                // Forces the last session to close at the last record.
                if (position == sortedKeys.size()) {
                    fullCircle = true;
                    timeClutchUp = timeRecordCurrent;
                }

                if (fullCircle) {
                    // Pads the list so that get(size - 2) below has an element.
                    if (recentSlopes.size() < 2) {
                        recentSlopes.add(0);
                        recentSlopes.add(0);
                    }

                    long gearTime = timeClutchDown - timestampRecordStart;
                    // Keeps the rate division defined when clutch-down is at or before the session
                    // start, e.g. still 0 when no clutch-down was seen.
                    if (gearTime <= 0) {
                        gearTime = 1;
                    }

                    // Sessions without an in-tolerance rise are not stored, but sessionKey still
                    // advances, so keys can skip numbers.
                    if (rpmMax > 0) {
                        // The last stored slope is the one that tripped clutch-down, so size - 2
                        // is the last one in tolerance. Average rate: 2000 rpm gained over a
                        // gearTime of 500 gives 2000 * 1000 / 500 = 4000.
                        SessionResult timeSlice = new SessionResult(sessionKey, rpmMax, (int) ((rpmMax - rpmRecordStart) * 1000 / gearTime), (timeClutchUp - timeClutchDown), recentSlopes.get(recentSlopes.size() - 2), gearTime, shiftPoint, gForce.floatValue());
                        sessionResults.put(sessionKey, timeSlice);
                    }
                    sessionKey++;
                    // The next session starts from the clutch-up record.
                    rpmRecordStart = dataSet.get(timeClutchUp).getRpm();
                    clutchTransition = false;
                    rpmMax = 0;
                    timeClutchDown = 0;
                    timeRecordPrevious = 0;
                    rpmRecordPrevious = 0;
                    recentSlopes.clear();
                    clutchDown = false;
                    fullCircle = false;
                    countNegativeSlopes = 0;
                    gForceMax = 0.0;
                    timestampRecordStart = timeClutchUp;
                } else {
                    // The previous point advances only while a session goes on; after a close,
                    // previous time and rpm stay 0, so the next slope is measured from zero.
                    gForceMax = gForce;
                    timeRecordPrevious = timeRecordCurrent;
                    rpmRecordPrevious = rpmRecordCurrent;
                }
            }
        } else {
            sessionResults = null;
        }
        return sessionResults;

    }
}
