/*
 * Builds a screen that plots one log's points in an rpm chart and an accelerometer chart, with
 * playback, share and exit buttons and, when session stats can be built, a stats table. For logs
 * above maxPlotPoints the user is asked first and may send the log by e-mail instead, and then the
 * constructor adds no chart components. The charts are filled inside a listener on a separate
 * "working" dialog, and that listener also attaches a LayoutUpdateAction that reapplies the same
 * padding and cell widths later. exportImage hands an image the size of bR() to LogExporter and
 * returns the path it gets back.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.j.e;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.q;
import com.codename1.w.t;
import com.codename1.w.v;
import com.codename1.w.w;
import com.codename1.w.z;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;
import com.norvera.rpcontrol.settings.SessionResult;
import com.norvera.rpcontrol.settings.SessionAnalyzer;
import com.norvera.rpcontrol.settings.TableBuilder;

import java.util.Hashtable;

/**
 * Form that plots one log's points and, when session stats parse, adds a collapsible stats table.
 * exportImage() returns the path of an exported PNG for sharing.
 */
public class ChartForm extends p implements Shareable {

    /**
     * Set once from pointSet.size() and only compared against maxPlotPoints.
     */
    private int pointCount;
    /**
     * The test is strict: 1000 points plot without a prompt, while 1001 bring up the warning.
     */
    private final int maxPlotPoints = 1000;
    /**
     * Starts true and turns false only on the e-mail path, which skips all of the remaining setup.
     */
    private boolean showChart;
    /**
     * Kept so exportImage can name its file logName + ".png".
     */
    private String logName;

    public ChartForm(String logName, Hashtable<Long, DataPoint> pointSet) {
        // The render listener and LayoutUpdateAction both set width numbers on this same layout's
        // cells, so it has to be shared rather than rebuilt.
        e chartLayout = new e(2, 2);
        chartLayout.a(true);

        // add padding for the notch on devices whose model contains "X"
        if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
            // The two branches mirror each other: one sets j and i to 4.5 and k and l to 0, the
            // other the reverse, and LayoutUpdateAction repeats exactly these values.
            if (q.c().R()) {
                O().j(q.c().a(4.5F));
                O().i(q.c().a(4.5F));
                O().k(q.c().a(0.0F));
                O().l(q.c().a(0.0F));

            } else {
                O().j(q.c().a(0.0F));
                O().i(q.c().a(0.0F));
                O().k(q.c().a(4.5F));
                O().l(q.c().a(4.5F));
            }
        }

        showChart = true;

        this.logName = logName;
        pointCount = pointSet.size();
        if (pointCount > maxPlotPoints) {
            ExportButton exportButton = new ExportButton(logName);
            // When p.a returns false, the log goes out through ExportButton.sendEmail and
            // showChart is cleared, so none of the chart setup below runs.
            if (!p.a("WARNING", "Plotting this much data may take time, you can also e-mail it.",
                    "Plot it", "E-mail it") ) {
                exportButton.sendEmail();
                showChart = false;
            }
        }

        if (showChart) {

            a(new com.codename1.w.e.a_2());//border layout
            O().d(0, true);

            n cpanel = new n();
            cpanel.a(new com.codename1.w.e.a_2());
            n chartPanel = new n(chartLayout);
            // NoopTask gives the chart a reset callback that does nothing, and the chart's reset
            // button is hidden.
            final ChartPanel rpmChart = new ChartPanel(logName, NoopTask.getInstance());
            rpmChart.hideResetButton();
            rpmChart.setMarginsColor(0x333333);
            // The rpm chart and the accelerometer chart get the same pointSet, and PlaybackAction
            // later loads it into the rpm chart again.
            final AccelerometerChart accelChart = new AccelerometerChart(pointSet);
            d_2 playbackButton = new d_2("PLAYBACK");
            t.a(playbackButton, '\ue039');
            z lightIndicator = new z();
            z accelInfo = new z("G's: ");
            z gForceLabel = new z(" -- ");
            com.codename1.w.k.d icons = com.codename1.w.k.d.e();
            lightIndicator.bb().a((byte) 34);
            // Only slType values ending in "1" or "2" get an icon. Any other value leaves
            // lightIndicator without one.
            if (DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                lightIndicator.bb().a(icons.e("nolights.png"));
            } else if (DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                lightIndicator.bb().a(icons.e("ms-nolights.png"));
            }

            // PlaybackAction loads this same pointSet into rpmChart with lightIndicator, then
            // starts accelChart's playback updating gForceLabel.
            playbackButton.a(PlaybackAction.createPlaybackAction(rpmChart, pointSet, lightIndicator, accelChart, gForceLabel));

            //display a working message while charts are chugging through datasets
            c("DialogComponent");
            // This dialog carries the building message and a second component; the listener added
            // near the end does the slow chart fill.
            p dialog = new p();
            dialog.c("DialogComponent");
            dialog.a(new com.codename1.w.e.a_2()); //border
            n diaBorder = new n();
            diaBorder.a(new com.codename1.w.e.b(1));
            com.codename1.f.f chugging = new com.codename1.f.f("Building the chart - this may take a while if the log is long...");
            chugging.O().e(com.codename1.d.d.a_2.c);
            chugging.O().a((com.codename1.w.g.a_2) null);
            chugging.O().h(0);
            diaBorder.a(chugging);
            diaBorder.a(new com.codename1.f.b());
            dialog.a("Center", diaBorder);

            //show race stats panel
            n statsPanel = new n();
            statsPanel.a(new com.codename1.w.e.a_2());
            statsPanel.O().a(com.codename1.w.g.a_2.f());
            statsPanel.O().h(0);

            // Either parseSessions returning null or TableBuilder.build returning null leaves
            // statsPanel unused, so the form then gets no table, expand button or SHOW STATS
            // button.
            Hashtable<Integer, SessionResult> stats = SessionAnalyzer.parseSessions(logName);
            if (stats != null) {
                com.codename1.w.j.d bodyTable = TableBuilder.build(stats);
                if (bodyTable != null) {
                    n tablePanel = com.codename1.w.e.b.a(bodyTable);
                    tablePanel.g(true);
                    statsPanel.a("Center", tablePanel);
                    String tooltip = "The headings for this table are: Gr = gear number, Avg R/s = Average RPM per second engine accel rate, Sft Tm = time spent shifting, Sft R/s = RPM per second engine accel rate at moment of shifting, Gr Tm = time in gear, Lvl4 = level 4 shift point, Max G = maximum G force experienced in this gearassuming the accel chart was initialized prior to start.";
                    d_2 expand = new d_2();
                    t.a(expand, '\ue88f');
                    // Each press builds a fresh PERFORMANCE STATS form showing the heading text in
                    // tooltip, with an OK button whose CloseStatsAction calls cf() on that form.
                    expand.a(new com.codename1.w.b.b() {
                        @Override
                        public void a(com.codename1.w.b.a_2 evt) {
                            p expandedStats = new p("PERFORMANCE STATS", new com.codename1.w.e.a_2());
                            expandedStats.b("Center", new com.codename1.f.f(tooltip));
                            d_2 closeButton = new d_2("OK");
                            closeButton.a(CloseStatsAction.createCloseStatsAction(expandedStats));
                            expandedStats.b("South", closeButton);
                            expandedStats.cd();
                        }
                    });
                    statsPanel.b("East", expand);
                    d_2 statsButton = new d_2("SHOW STATS");
                    statsButton.x(30);
                    t.a(statsButton, '\ue5cf');
                    statsButton.a(ToggleStatsAction.createToggleStatsAction(this, statsPanel, statsButton));
                    statsPanel.C(true);

                    n slide = com.codename1.w.e.b.a(statsButton, statsPanel);
                    slide.h(true);
                    cpanel.b("South", slide);
                }
            }

            //give the user some options to share screen, exit, etc
            ShareButton share = new ShareButton(this);
            share.h("ChartLog");
            share.b("Share Chart");
            share.setShareText("Trac-Pac Performance Optimizer by Acme Performance Co.\n" +
                    "Log your runs and detect wheelspin, valve float, determine your actual shift point, etc.\n" +
                    "Improve your performance and consistency!\n" +
                    "https://vendor.example/product/trac-pac-performance-optimizer/");
            n buttonBar = new n();
            d_2 exit = new d_2("EXIT");

            // This check reads com.b.a.a_2.a(), not the DeviceSettings deviceModel used for the
            // padding above.
            if (com.b.a.a_2.a().contains("X")) {
                buttonBar.O().m(q.c().a(2.0F));
            }
            t.a(exit, '\ue5c9');
            // ExitAction swaps the playback button's listener and icon before calling cf() on this
            // form.
            exit.a(ExitAction.createExitAction(this, playbackButton));

            buttonBar.a(new com.codename1.w.e.d(2));
            buttonBar.o(share).o(exit);

            b("Center", cpanel);
            b("South", buttonBar);

            //render the graphs here
            dialog.a(new com.codename1.w.b.b() {
                @Override
                public void a(com.codename1.w.b.a_2 evt) {
                    // The rpm chart is filled before chartPanel is put into cpanel's Center.
                    rpmChart.updateChart(pointSet);
                    cpanel.b("Center", chartPanel);
                    n labelPanel = new n(new com.codename1.w.e.d(1, 2));
                    n horizPanel = new n(com.codename1.w.e.b.b());
                    labelPanel.o(playbackButton).o(lightIndicator);
                    horizPanel.o(accelInfo).o(gForceLabel);
                    // column widths depend on the orientation
                    if (q.c().R()) {
                        // Each row's two widths add up to 100: 100 and 0 in this branch, 66 and 34
                        // in the other, so labelPanel always matches rpmChart's width and
                        // horizPanel matches accelChart's.
                        chartPanel.b(chartLayout.f().d(100), labelPanel)
                                .b(chartLayout.f().d(0), horizPanel)
                                .b(chartLayout.f().d(100), rpmChart)
                                .b(chartLayout.f().d(0), accelChart);
                    } else {
                        chartPanel.b(chartLayout.f().d(66), labelPanel)
                                .b(chartLayout.f().d(34), horizPanel)
                                .b(chartLayout.f().d(66), rpmChart)
                                .b(chartLayout.f().d(34), accelChart);
                    }

                    // CloseFormTask's run() calls cf() on the dialog, and the LayoutUpdateAction
                    // attached next re-sets the padding and widths for whichever branch holds when
                    // it runs.
                    q.c().a(CloseFormTask.createCloseFormTask(dialog));
                    ChartForm.this.i(LayoutUpdateAction
                            .createLayoutAction(ChartForm.this, chartLayout, accelChart, rpmChart, labelPanel, horizPanel));
                }
            });
            dialog.cd();
            a(50, 5, 5, 5);
        }
    }

    @Override
    public String exportImage() {
        //attempt to share image of chart
        int width = bR().V();
        int height = bR().W();
        w img = w.d(width, height);
        a(img.i());

        v graphics = w.d(width, height).i();
        graphics.a(true);
        graphics.a(0);
        graphics.d(0, 0, width, height);
        graphics.a(0xff);
        graphics.b(0, 0, width, height, (int) (width * 0.3), (int) (width * 0.3));

        // The returned path is whatever LogExporter gives back for logName + ".png".
        String imagePath = LogExporter.exportChartImage(logName + ".png", img);

        com.codename1.a.a_2.b("ChartShared", "");
        return imagePath;
    }
}
