package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards a click to MainForm.exportTable together with the owning form and the table.
 */
final class ExportAction implements b {

    private final MainForm owner;
    private final com.codename1.f.a_2 table;

    private ExportAction(MainForm owner, com.codename1.f.a_2 table) {
        this.owner = owner;
        this.table = table;
    }

    public static b createExportAction(MainForm owner, com.codename1.f.a_2 table) {
        return new ExportAction(owner, table);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.exportTable(owner, table, evt);
    }
}
