/*
 * Turns a map of session results into a table component with one row per session and eight
 * columns. It fills an Object grid, wraps it in a com.codename1.w.j.b model, and styles header and
 * body cells through an overridden a method. An empty map gives null instead of a table.
 */
package com.norvera.rpcontrol.settings;

import com.codename1.w.l_2;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Creates tables from log data.
 */
public abstract class TableBuilder {

    public static com.codename1.w.j.d build(Hashtable<Integer, SessionResult> sessions) {

        com.codename1.w.j.d table;
        if (sessions.size() < 1) {
            //bad data in, no data out.
            table = null;
        } else {

            // Each column index matches the getter filled below, in order: gear, shift rpm,
            // average rate, shift time, shift rate, gear time, shift point and max g-force.
            String[] columnNames = {"Gr", "Sft R", "Avg R/s", "Sft Tm", "Sft R/s", "Gr Tm", "Lvl 4", "Max G"};
            // Each row is placed at key - 1, so keys must run from 1 to the map's size with no
            // gaps; a larger key would fall outside this array.
            Object[][] resultsArray = new Object[sessions.size()][columnNames.length];

            Set<Integer> keySet = sessions.keySet();
            TreeSet<Integer> keySetSorted = new TreeSet<>();

            for (Integer key : keySet) {
                keySetSorted.add(key);
            }

            // Sorting only sets the fill order, since each row's position comes from its key.
            Iterator<Integer> iterator = keySetSorted.iterator();
            while (iterator.hasNext()) {
                int key = iterator.next();
                //initialize fields
                resultsArray[key - 1][0] = sessions.get(key).getGear();
                resultsArray[key - 1][1] = sessions.get(key).getShiftRpm();
                resultsArray[key - 1][2] = sessions.get(key).getAverageRate();
                // Milliseconds become seconds and are cut, not rounded, to four characters: 1239
                // ms gives "1.239" and then "1.23", while 12345 ms gives "12.3".
                String text = "" + sessions.get(key).getShiftTime() / 1000.0;
                //shorten the displayed time
                if (text.length() > 4) {
                    text = text.substring(0, 4);
                }
                resultsArray[key - 1][3] = text;
                resultsArray[key - 1][4] = sessions.get(key).getShiftRate();
                //shorten the displayed time
                text = "" + sessions.get(key).getGearTime() / 1000.0;
                if (text.length() > 4) {
                    text = text.substring(0, 4);
                }
                resultsArray[key - 1][5] = text;
                resultsArray[key - 1][6] = sessions.get(key).getShiftPoint();
                //shorten the displayed max G
                text = "" + sessions.get(key).getMaxGForce();
                if (text.length() > 4) {
                    text = text.substring(0, 4);
                }
                resultsArray[key - 1][7] = text;
            }

            com.codename1.w.j.b model = new com.codename1.w.j.b(columnNames, resultsArray);

            // Rows below zero get the name "TableHeader" through cell.a, and all other rows get
            // "TableCell".
            table = new com.codename1.w.j.d(model) {
                @Override
                protected l_2 a(Object value, int row, int column, boolean selected) {
                    l_2 cell = super.a(value, row, column, selected);

                    if (row < 0) {
                        cell.a("TableHeader");
                    } else {
                        cell.a("TableCell");
                    }

                    return cell;
                }
            };
        }
        return table;
    }
}
