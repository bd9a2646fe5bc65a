/* Stand-in for Codename One's charts XYMultipleSeriesDataset (shortened name com.codename1.d.b.d): the
 * series a chart draws. */
package com.codename1.d.b;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<e> series = new ArrayList<>();

    /** addSeries */
    public synchronized void a(e s) {
        series.add(s);
    }

    public synchronized int getSeriesCount() {
        return series.size();
    }

    public synchronized e getSeriesAt(int index) {
        return series.get(index);
    }
}
