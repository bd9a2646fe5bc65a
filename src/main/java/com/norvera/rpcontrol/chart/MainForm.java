/*
 * Builds the main screen: a live chart, an accelerometer panel, an indicator bar and a logging
 * toolbar. It also turns text lines received over BTConnection into samples. Each received line
 * goes from the messageReceived listener through handleMessage into handleCommand. Settings lines
 * update the stored shift light, and data lines are recorded through DataLogStore. While
 * chartEnabled is set, data lines also go through addSample into the dataPoint property, whose
 * listener redraws the rpm label, liveChart, the shift light image and the g-force label. Each
 * static method takes the form as its first argument, and its name matches an action or listener
 * factory that the constructor registers. The settings popup, the recording timer and the
 * firstPoint/baseTime origin are state that these methods share.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.i_2;
import com.codename1.w.l_2;
import com.codename1.w.n;
import com.codename1.w.q;
import com.codename1.w.s;
import com.codename1.w.t;
import com.codename1.w.z;
import com.norvera.rpcontrol.bluetooth.BTCommandQueue;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.accel.AccelerationTracker;
import com.norvera.rpcontrol.accel.Vector3;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DataSimulator;
import com.norvera.rpcontrol.settings.DeviceSettings;

import java.util.Date;

/**
 * Implements com.codename1.r.e through y_(), which returns binding, and ResetCallback through
 * onReset(), which restarts the relative time origin of new samples.
 */
public class MainForm extends com.codename1.w.u implements com.codename1.r.e, ResetCallback {
    /**
     * Holds the most recent sample, with its time relative to baseTime. addSample and
     * updateIndicators set it, and the listener added in the constructor reacts to each new value.
     */
    public final com.codename1.r.c<DataPoint, MainForm> dataPoint = new com.codename1.r.c<>("dataPoint");
    public final com.codename1.r.g binding = new com.codename1.r.g(this, "MainForm", dataPoint);
    ChartPanel liveChart;
    /**
     * When true, the next addSample call takes its own timestamp as the new baseTime; onReset sets
     * it back to true.
     */
    private boolean firstPoint;
    /**
     * Origin subtracted from raw timestamps. handleCommand sets it from the first parsed timestamp
     * while it is 0, and addSample overwrites it on the first sample after a reset.
     */
    private long baseTime;
    AccelerationTracker tracker;
    private BTCommandQueue commandQueue;
    i_2 logButton;

    com.codename1.w.k.d resources = com.codename1.w.k.d.e();
    com.codename1.w.k.e logTimer;
    /**
     * Copied from q.c().af() in the constructor. When true, a DataSimulator thread over tracker is
     * made and then started on each connection.
     */
    private boolean useWorker;
    private Thread worker;

    String direction;
    boolean chartEnabled;

    /**
     * Relative time of the last rpm label refresh; showDataPoint refreshes the label only after
     * more than 175 has passed since this value.
     */
    long lastLabelTime;
    private long lastTimestamp;

    /**
     * Records which of the two log button styles is showing; toggleLogButtonStyle flips it on
     * every blink.
     */
    private boolean logButtonAlt;
    /**
     * Null while the popup is closed. Each path that closes it also sets this field back to null
     * and chartEnabled back to true.
     */
    com.codename1.f.c settingsPopup;

    public MainForm() {
        if(commandQueue == null) {
            commandQueue = new BTCommandQueue();
        }
        chartEnabled = true;
        tracker = new AccelerationTracker(10000);
        // Gives the tracker a starting acceleration only when q.c().af() is true, the same test
        // that decides whether the simulator thread is used.
        if(q.c().af()) {
            tracker.accelDataPoint.a(new Vector3(0.0f, 0.01f, 9.8f));
        }
        b("");

        // Keep clear of the notch on "X" models
        if(DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
            // The same four-margin pattern appears in the constructor, showDataLogsDialog,
            // applyOrientation and applyNotchMargins. When q.c().R() is true, one pair of sides
            // gets 4.5 and the other pair gets 0, and the values swap when it is false, so a
            // change must be kept in step in all four places.
            if(q.c().R()) {
                O().j(q.c().a(4.5f));
                O().i(q.c().a(4.5f));
                O().k(q.c().a(0.0f));
                O().l(q.c().a(0.0f));
            } else {
                O().j(q.c().a(0.0f));
                O().i(q.c().a(0.0f));
                O().k(q.c().a(4.5f));
                O().l(q.c().a(4.5f));
            }
        }
        // Create the root BorderLayout
        com.codename1.w.e.a_2 rootLayout = new com.codename1.w.e.a_2();
        rootLayout.a("South", "East");
        a(new com.codename1.w.e.e());
        c_(false);
        n root = new n(rootLayout);
        o(root);

        // Create the full screen chart container
        n chartContainer = new n();
        com.codename1.w.j.e chartLayout = new com.codename1.w.j.e(1, 2);
        chartLayout.a(true);
        // tableContainer stacks the chart above the accelerometer panel, and their shares come
        // from chartLayout constraints set below.
        n tableContainer = new n(chartLayout);

        // Create accelerometer chart
        AccelerometerChart accelGraph = new AccelerometerChart(tracker);

        useWorker = q.c().af();
        // The thread is only created here; onConnectionChanged starts it, and a thread can be
        // started only once.
        if (useWorker) {
            worker = new Thread(DataSimulator.getInstance(tracker));
        }

        // Chart container uses a border layout
        chartContainer.a(new com.codename1.w.e.a_2());

        // Create live chart panel
        liveChart = new ChartPanel("LIVE CHART", this);

        // Main chart takes center space, with the settings button floating over it
        com.codename1.f.a_2 settingsButton = com.codename1.f.a_2.a('\ue8b8');
        l_2 seriesWrapper = settingsButton.a(liveChart, 3, 2);
        chartContainer.b("Center", seriesWrapper);

        d_2 logsButton = new d_2("LOGS");
        logsButton.x(q.c().a(1f));
        t.a(logsButton, '\ue8f4');

        // Toggle the settings popup
        settingsButton.a(ToggleSettingsPopupAction.create(this, settingsButton));

        // Create bottom toolbar
        n toolbar = new n();
        toolbar.a(com.codename1.w.e.b.a());
        n buttonRow = new n();

        toolbar.a("BorderedContainer");

        i_2 recButton = new i_2();
        recButton.f(true);

        recButton.a("LogButton");
        t.a(recButton, '\ue061');
        // Starts the button's w flag from the current connected value; updateConnectionState sets
        // it again on every connection change.
        recButton.w(BTConnection.getInstance().connected.r_().booleanValue());
        // Stored in a field because toggleRecording, handleCommand's auto logging, blinkLogButton
        // and updateConnectionState all work on this same button.
        logButton = recButton;

        // Start or stop recording a datalog
        logButton.a(ToggleRecordingAction.create(this));

        i_2 autoButton = new i_2("AUTO");
        autoButton.f(true);
        autoButton.a("AutoStart");
        t.a(autoButton, '\ue863');
        autoButton.a(ToggleAutoLoggingAction.create(this, autoButton));

        z recTitle = new z("DATA LOGGING");
        recTitle.O().a(s.a(0, 0, 16));

        n accelContainer = new n(new com.codename1.w.e.a_2());
        z gForceLabel = new z(" -- ");
        n gForceBox = com.codename1.w.e.b.b(new z("ACCEL: "), gForceLabel);

        // Full-width accelerometer panel
        accelContainer.b("Center", accelGraph);

        // Both branches set the same things with different values: a 1x3 row with text when
        // q.c().R() is true, or a 3x1 row with empty labels otherwise. The chart/accelerometer
        // shares are 100/0 or 67/33. applyOrientation repeats these exact values, so the two
        // places must match.
        if(q.c().R()) {
            buttonRow.a(new com.codename1.w.e.d(1, 3));
            recButton.b("REC");
            autoButton.b("AUTO");
            logsButton.b("LOGS");
            recTitle.b("DATA LOGGING");
            tableContainer.b(chartLayout.f().d(100), chartContainer)
                    .b(chartLayout.f().d(0), accelContainer);
            gForceBox.C(true);
            E();
        } else {
            buttonRow.a(new com.codename1.w.e.d(3, 1));

            recButton.b("");
            autoButton.b("");
            logsButton.b("");
            recTitle.b("");

            tableContainer.b(chartLayout.f().d(67), chartContainer)
                    .b(chartLayout.f().d(33), accelContainer);
            gForceBox.C(false);
            E();
        }

        // Rearrange the layout when the orientation changes
        i(ApplyOrientationAction.create(this, settingsButton, buttonRow, autoButton, logsButton, recTitle, chartLayout, accelContainer, chartContainer, gForceBox));

        buttonRow.o(recButton).o(autoButton).o(logsButton);
        toolbar.o(com.codename1.w.e.c.a(recTitle)).o(buttonRow);

        root.b("South", toolbar);

        n indicatorBar = new n(new com.codename1.w.e.a_2());
        indicatorBar.a("BorderedContainer");
        z rpmLabel = new z(" -- ");
        z shiftLightIndicator = new z();
        shiftLightIndicator.a("RpmIndicator");

        // direction becomes part of the shift light image names (for example "-lvl2-fw.png" or
        // "-lvl2-bw.png"), and showDirection recomputes it when lightDirection changes.
        direction = "fw";
        if(DeviceSettings.getInstance().lightDirection.r_().booleanValue()) {
            direction = "bw";
        }

        shiftLightIndicator.bb().a((byte)34);
        shiftLightIndicator.bb().a(resources.e("nolights.png"));
        DeviceSettings.getInstance().lightDirection.a(ShowDirectionListener.create(this, shiftLightIndicator));

        // Starting from 0 means the rpm label stays " -- " until a sample's relative time passes
        // 175.
        lastLabelTime = 0;
        dataPoint.a(ShowDataPointListener.create(this, rpmLabel, shiftLightIndicator, gForceLabel));

        indicatorBar.b("Center", shiftLightIndicator).b("West", com.codename1.w.e.d.a(2, new z("RPM: "), rpmLabel)).b("East", gForceBox);
        firstPoint = true;
        baseTime = 0;

        logsButton.a(ShowLogsAction.create(this, settingsButton));

        // Add update listener for connection state
        BTConnection.getInstance().connected.a(UpdateConnectionStateListener.create(this, rpmLabel));

        BTConnection.getInstance().messageReceived.a(HandleMessageListener.create(this));

        root.b("Center", tableContainer);
        root.b("North", com.codename1.w.e.b.a(createInfoBar(), indicatorBar));

        bR().w(10);

        // Run once so the indicator matches the settings before any data arrives. updateIndicators
        // also puts a zero-rpm DataPoint into dataPoint if none exists, and with rpm 0 it falls to
        // its last branch.
        updateIndicators(rpmLabel, shiftLightIndicator);

        // The shift light type can change later (handleCommand stores the model number into
        // slType), so the indicator is redrawn on each change.
        DeviceSettings.getInstance().slType.a(RefreshIndicatorsListener.create(this, rpmLabel, shiftLightIndicator));

        com.codename1.f.g.b("Device name: " + com.b.a.a_2.a());
    }

    // Pick the shift light image and the rpm label colour for the current rpm
    private void updateIndicators(final z rpmLabel, final z shiftLightImage) {
        if(dataPoint.r_() == null) {
            dataPoint.a(new DataPoint(0L, 0));
        }

        // Limits are tested from level 4 down, and the first one that rpm exceeds wins. A limit of
        // 0 skips levels 3, 2 and 1, but the level 4 limit is compared even at 0. Only level 4
        // turns the label red; the others set it white. Example with limits 7000/6000/5000/4000:
        // rpm 6500 picks level 3, rpm 7200 picks level 4, and rpm 3000 gives no lights.
        if(dataPoint.r_().getRpm().intValue() > DeviceSettings.getInstance().rpm4Limit.r_().intValue())  {
            rpmLabel.bb().e(0xff0000);
            // When slType ends in "1", the image name is built from rpmMode, the level and
            // direction, for example "mode2-lvl4-fw.png". When it ends in "2", fixed "ms-" images
            // are used. Any other type leaves the current image unchanged.
            if(DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                shiftLightImage.bb().a(resources.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl4-" + direction + ".png"));
            } else if(DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                shiftLightImage.bb().a(resources.e("ms-lvl4.png"));
            }
        } else if(dataPoint.r_().getRpm().intValue() > DeviceSettings.getInstance().rpm3Limit.r_().intValue() && DeviceSettings.getInstance().rpm3Limit.r_().intValue() != 0) {
            if(DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                shiftLightImage.bb().a(resources.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl3-" + direction + ".png"));
            } else if(DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                shiftLightImage.bb().a(resources.e("ms-lvl3.png"));
            }
            rpmLabel.bb().e(0xffffff);
        }  else if(dataPoint.r_().getRpm().intValue() > DeviceSettings.getInstance().rpm2Limit.r_().intValue() && DeviceSettings.getInstance().rpm2Limit.r_().intValue() != 0) {
            if(DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                shiftLightImage.bb().a(resources.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl2-" + direction + ".png"));
            } else if(DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                shiftLightImage.bb().a(resources.e("ms-lvl2.png"));
            }
            rpmLabel.bb().e(0xffffff);
        } else if(dataPoint.r_().getRpm().intValue() > DeviceSettings.getInstance().rpm1Limit.r_().intValue() && DeviceSettings.getInstance().rpm1Limit.r_().intValue() != 0) {
            if(DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                shiftLightImage.bb().a(resources.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl1-" + direction + ".png"));
            } else if(DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                shiftLightImage.bb().a(resources.e("ms-lvl1.png"));
            }
            rpmLabel.bb().e(0xffffff);
        } else {
            if(DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                shiftLightImage.bb().a(resources.e("nolights.png"));
            } else if(DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                shiftLightImage.bb().a(resources.e("ms-nolights.png"));
            }
            rpmLabel.bb().e(0xffffff);
        }
        rpmLabel.ak().E();
    }

    /**
     * Builds a new dialog each time it opens. It lists every stored log and redraws the list
     * whenever DataLogStore.dataLogs changes while the dialog is alive.
     */
    private void showDataLogsDialog(MainForm form) {
        com.codename1.w.u dlg = new com.codename1.w.u(new com.codename1.w.e.a_2());
        dlg.a("Dialog");
        if(DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
            if(q.c().R()) {
                dlg.O().j(q.c().a(4.5f));
                dlg.O().i(q.c().a(4.5f));
                dlg.O().k(q.c().a(0.0f));
                dlg.O().l(q.c().a(0.0f));
            } else {
                dlg.O().j(q.c().a(0.0f));
                dlg.O().i(q.c().a(0.0f));
                dlg.O().k(q.c().a(4.5f));
                dlg.O().l(q.c().a(4.5f));
            }
        }
        dlg.i(ApplyNotchMarginsAction.create(dlg));
        n datalogsContainer = new n(com.codename1.w.e.b.a());
        z logsTitle = new z("DATALOGS");
        logsTitle.O().a(s.a(0, 0, 16));
        logsTitle.a("PopupDialogTitle");
        dlg.b("North", logsTitle);
        datalogsContainer.h(true);
        d_2 exit = new d_2("EXIT");
        // The exit button's extra margin depends on the name from com.b.a.a_2.a(), while the
        // dialog's side margins above depend on the stored deviceModel.
        if(com.b.a.a_2.a().contains("X")) {
            exit.O().m(q.c().a(2.0f));
        }
        t.a(exit, '\ue5cd');
        exit.x(q.c().a(1f));
        exit.a(ReturnToMainAction.create(form));
        // Filled before the dialog is shown; RefreshLogsListener later calls populateDataLogs on
        // the same container, and that call clears it first.
        populateDataLogs(datalogsContainer);
        dlg.b("South", exit);
        dlg.b("Center", datalogsContainer);
        DataLogStore.dataLogs.a(RefreshLogsListener.create(this, datalogsContainer, dlg));
        dlg.cd();
    }

    /**
     * Makes a new popup holding a new ProfileController on every call; toggleSettingsPopup calls
     * it each time the popup is opened.
     */
    final void createSettingsPopup() {
        settingsPopup = new com.codename1.f.c("SETTINGS", new com.codename1.w.e.a_2());
        settingsPopup.b(true);
        settingsPopup.b("Center", new ProfileController());
    }

    /**
     * Returns the top bar: ConnectButton, the Bluetooth indicator it is given, and an info button
     * that opens a dialog showing InfoPage with a floating close button.
     */
    private n createInfoBar() {
        d_2 infoButton = new d_2();
        BluetoothIndicator indicator = new BluetoothIndicator();
        infoButton.a("InfoPageButton");
        infoButton.O().a(s.a(0, 0, 16));
        t.a(infoButton, '\ue887');
        infoButton.a(evt -> {
            com.codename1.w.p infoDialog = new com.codename1.w.p();
            infoDialog.a(com.codename1.w.e.b.a());
            com.codename1.f.a_2 closeButton = com.codename1.f.a_2.a('\ue5cd');
            closeButton.a(CloseInfoAction.create(infoDialog));
            infoDialog.o(new InfoPage());
            closeButton.a(infoDialog.bR(), 3, 4);
            infoDialog.h(true);
            infoDialog.cd();
        });
        ConnectButton btn = new ConnectButton(indicator);
        n panel = com.codename1.w.e.a_2.b(btn, indicator, infoButton);
        // The action is registered on the form itself, and its body, focusConnectButton, calls
        // cd() on the connect button.
        a(FocusConnectButtonAction.create(btn));
        return panel;
    }

    /**
     * Handles a line received from the shift light: data points (D:), model number (MN:),
     * serial number (SN:) and firmware version (FW:).
     *
     * @param command a line received from the shift light
     */
    private void handleCommand(String command) {
        //Remove the newline characters
        command = command.trim();

        // Tags are matched with contains and tested in this order, so any line holding "D:" and
        // ';' anywhere is handled as a data point, even if it also carries another tag. A data
        // line cut short before its ';' is handled as no data.
        if(command.contains("D:") && command.contains(";")) {
            // Extract the data
            String dataString = command.substring(2);
            // A data line reads "D:<rpm>;<timestamp>" with the tag at the start. For example,
            // "D:3500;120400" gives rpm "3500" and timestamp 120400.
            int split = dataString.indexOf(";");

            // split is counted from after the first two characters. If the ';' comes before the
            // "D:" tag, split is smaller than 0 and substring throws.
            String rpm = dataString.substring(0, split);
            int rpmInt = 0;

            // An unreadable timestamp falls back to 1, which is still above 0, so the point is
            // kept with time 1.
            long timeStampI = 1;
            try {
                String timestamp = dataString.substring(split + 1).trim();
                timeStampI = Long.parseLong(timestamp);
            } catch (NumberFormatException err) {
                com.codename1.a.a_2.a(err, "Error parsing timestamp", false);
                timeStampI = 1;
                err.printStackTrace();
            }
            // Only the first timestamp parsed while baseTime is 0 is kept; addSample replaces it
            // on the first sample after each reset.
            if (baseTime == 0) {
                baseTime = timeStampI;
            }
            lastTimestamp = timeStampI;

            // An rpm starting with '-' stays 0, so the point is dropped by the check below; for
            // example "D:-5;100" records nothing. An unreadable rpm becomes 1 and is kept; for
            // example "D:abc;100" is recorded with rpm 1.
            if(!rpm.startsWith("-")) {
                try {
                    rpmInt = Integer.parseInt(rpm.trim());
                } catch (NumberFormatException err) {
                    com.codename1.a.a_2.a(err, "Error parsing rpm", false);
                    rpmInt = 1;
                    err.printStackTrace();
                }
            }

            if (lastTimestamp > 0 && rpmInt > 0) {
                // Start or stop automatic logging at the configured rpm limits
                if(DeviceSettings.getInstance().autoLogging.r_().booleanValue()) {
                    // Starting needs the start limit to be positive and the stop limit to be below
                    // it. Example with start 3000 and stop 1500: rpm 3200 while idle calls
                    // logButton.t(), and rpm 1400 while recording calls it again. Between 1500 and
                    // 3000 nothing changes.
                    if (!DataLogStore.isRecording() && rpmInt >= DeviceSettings.getInstance().autoLogStartRpm.r_().intValue() && DeviceSettings.getInstance().autoLogStartRpm.r_().intValue() > 0 && DeviceSettings.getInstance().autoLogStopRpm.r_().intValue() < DeviceSettings.getInstance().autoLogStartRpm.r_().intValue()) {
                        logButton.t();
                    } else if (DataLogStore.isRecording() && rpmInt < DeviceSettings.getInstance().autoLogStopRpm.r_().intValue()) {
                        logButton.t();
                    }
                }

                // Create and store data point
                DataLogStore.recordPoint(lastTimestamp, rpmInt, tracker.xAccel.r_().floatValue(), tracker.yAccel.r_().floatValue());

                if (chartEnabled) {
                    addSample(lastTimestamp, rpmInt, tracker.xAccel.r_().floatValue(), tracker.yAccel.r_().floatValue());
                    if (q.c().af()) {
                        System.out.println("MainForm - Point added: " + lastTimestamp + ", " + rpmInt + ", " + tracker.xAccel.r_() + ", " + tracker.yAccel.r_());
                    }
                }
            }
        } else if (command.contains("MN:")) {
            command = command.trim();
            // The value is the text after the first colon; for example "MN:2" stores "2", and
            // updateIndicators then uses the "ms-" images.
            int split = command.indexOf(":") + 1;
            String modelNum;
            if (split > 0) {
                modelNum = command.substring(split);
            } else {
                modelNum = "1";
            }
            DeviceSettings.getInstance().slType.a(modelNum);
            DeviceSettings.getInstance().lastConnectedShiftLight.r_().modelNumber.a(modelNum);
            DeviceSettings.getInstance().saveShiftLight();
        } else if (command.contains("SN:")) {

            command = command.trim();
            int split = command.indexOf(":") + 1;
            String serialNum = command.substring(split);
            //save serial
            DeviceSettings.getInstance().lastConnectedShiftLight.r_().serialNumber.a(serialNum);
            DeviceSettings.getInstance().saveShiftLight();
        } else if (command.contains("FW:")) {
            float fwVersion = 0;
            String fwVersionString = "";
            try {
                command = command.trim();
                String fw = command.substring(command.indexOf(":") + 1);
                // Keep only the digits and dots of the version
                for (int i = 0; i < fw.length(); i++) {
                    if (fw.charAt(i) == '0' || fw.charAt(i) == '1' || fw.charAt(i) == '2' || fw.charAt(i) == '3' || fw.charAt(i) == '4' || fw.charAt(i) == '5' || fw.charAt(i) == '6' || fw.charAt(i) == '7' || fw.charAt(i) == '8' || fw.charAt(i) == '9' || fw.charAt(i) == '.') {
                        fwVersionString += fw.charAt(i);
                    }
                }

                if (fwVersionString.equals("")) {
                    fwVersionString = "0.0";
                }
                fwVersion = Float.parseFloat(fwVersionString);
            } catch (NumberFormatException err) {
                System.err.println("Exception parsing FW version: " + fwVersionString);
                err.printStackTrace();
                fwVersion = -1.0f;
            }
                DeviceSettings.getInstance().lastConnectedShiftLight.r_().fwVersion.a(fwVersion);
            DeviceSettings.getInstance().saveShiftLight();
        } else if (command.contains("Unknown")) {
            // Reported only; the line still reaches commandQueue below.
            com.codename1.a.a_2.b("Unknown command: " + command, "");
        }

        // Every trimmed line, handled or not, is passed on to commandQueue after the settings
        // above are updated.
        commandQueue.dispatch(command);

    }

    /**
     * Called by updateConnectionState with the new connected value after that method has already
     * reset the log button on disconnect.
     */
    private void onConnectionChanged(boolean state) {
        if (state) {
            com.codename1.a.a_2.b("Successful connection", "");
            DeviceSettings.getInstance().lastConnectedShiftLight.r_().deviceName.a(BTConnection.getInstance().getDeviceId());
            DeviceSettings.getInstance().saveShiftLight();

            //Handle graph state
            if (useWorker) {
                // Disconnect sets worker to null, so the next connection builds a new thread here;
                // a thread that is still running is also replaced rather than restarted.
                if (worker == null || worker.isAlive()) {
                    worker = new Thread(DataSimulator.getInstance(tracker));
                }
                worker.start();
            } else {
                q.c().c(150);
            }
            // The chart is cleared on each connection, but firstPoint is not touched here; onReset
            // restarts the time origin.
            liveChart.reset();
            DeviceSettings.getInstance().syncWithDevice();

            com.codename1.f.g.a("Bluetooth connected!", '\ue1a8', 3000);

            DeviceSettings.getInstance().streamOn.a(Integer.valueOf(1));
        } else {
            if (useWorker) {
                worker = null;
            }
            // Recording is stopped here as well, so a log never stays open across a disconnect.
            DeviceSettings.getInstance().unregisterListeners();
            if (DataLogStore.isRecording()) {
                DataLogStore.stopRecording();
            }

            com.codename1.f.g.a("Bluetooth disconnected", '\ue8bb', 3000);
        }
    }

    /**
     * Each call switches the UIID between "LogButton" and "LogButtonAlt" and sets the same icon,
     * so repeated calls from the 750 timer make the button blink.
     */
    private void toggleLogButtonStyle(z button) {
        if (logButtonAlt) {
            button.a("LogButton");
            t.a(button, '\ue047');
        } else {
            button.a("LogButtonAlt");
            t.a(button, '\ue047');
        }
        logButtonAlt = !logButtonAlt;
    }

    /**
     * Clears the container before adding, so repeated calls do not duplicate entries. An empty log
     * list shows a single placeholder label instead.
     */
    private void populateDataLogs(n logsContainer) {
        logsContainer.j_();
        String[] logs = DataLogStore.dataLogs.r_();
        if(logs.length == 0) {
            z noLogsLabel = new z("No Datalogs Recorded.");
            logsContainer.o(noLogsLabel);
        } else {
            for (String logName : logs) {
                logsContainer.o(new LogsView(logName));
            }
        }
    }

    /**
     * Add a datapoint, its time taken relative to the first sample since the last reset
     * @param time the timestamp of the point
     * @param rpm rpm value
     * @param xAccel x acceleration
     * @param yAccel y acceleration
     */
    public void addSample(long time, int rpm, float xAccel, float yAccel) {
        // After onReset the next sample becomes the new origin, so its time is 0 whatever raw
        // timestamp it carries.
        if(firstPoint) {
            baseTime = time;
            firstPoint = false;
        }
        // Times are relative to the first sample: a first sample at 5000 becomes 0, and one at
        // 5120 becomes 120.
        dataPoint.a(new DataPoint(time - baseTime, rpm, xAccel, yAccel));
    }

    /**
     * Opening clears chartEnabled, so handleCommand stops calling addSample while the popup is
     * shown. The settings icon switches to a close icon. Closing restores the icon and the flag
     * and drops the popup, so the next opening builds a new one.
     */
    static void toggleSettingsPopup(MainForm owner, com.codename1.f.a_2 settingsButton, com.codename1.w.b.a_2 evt) {
        if (owner.settingsPopup == null) {
            owner.chartEnabled = false;
            owner.createSettingsPopup();
            if (q.c().R()) {
                owner.settingsPopup.c(settingsButton);
            } else {
                // Sizes are derived from q.c().A() and q.c().B(). For example, with values 1080
                // and 1920, width is 1050, height is 1895, sideMargin is 52, and the four
                // arguments become 9, 416, 52 and 52.
                int width = q.c().A() - 30;
                int height = q.c().B() - 10 - 15;
                int sideMargin = (int) (width * 0.05);
                owner.settingsPopup.k_().a("PopupDialogTitle");
                owner.settingsPopup.b((int) (height * 0.005), (int) (height * 0.22), sideMargin, sideMargin);
            }
            t.a(settingsButton, '\ue5cd');
        } else {
            t.a(settingsButton, '\ue8b8');
            owner.settingsPopup.j();
            owner.settingsPopup = null;
            owner.chartEnabled = true;
        }
    }

    /**
     * Recording state comes from DataLogStore, not from the button. Stopping cancels the blink
     * timer and restores the plain style and icon. Starting names the log from the current time in
     * the "MM-dd-yyyy'_'HH_mm_ss" pattern and starts a repeating 750 timer.
     */
    static void toggleRecording(MainForm owner, com.codename1.w.b.a_2 evt) {
        i_2 logButton = owner.logButton;
        if (DataLogStore.isRecording()) {
            // The timer is null if no recording has been started since the form was built.
            if (owner.logTimer != null) {
                owner.logTimer.a();
            }
            logButton.a("LogButton");
            DataLogStore.stopRecording();
            if (q.c().R()) {
                logButton.b("REC");
            } else {
                logButton.b("");
            }
            t.a(logButton, '\ue061');
        } else {
            DataLogStore.startRecording(new com.codename1.l.f("MM-dd-yyyy'_'HH_mm_ss")
                    .a(Long.valueOf(new Date().getTime())));
            if (q.c().R()) {
                logButton.b("REC");
            } else {
                logButton.b("");
            }
            t.a(logButton, '\ue047');
            // Blink the button while recording
            owner.logTimer = new com.codename1.w.k.e(BlinkLogButtonTask.create(owner));
            owner.logTimer.a(750, true, owner);
        }
    }

    /**
     * Body of the blink timer task; it restyles the form's log button on every tick.
     */
    static void blinkLogButton(MainForm owner) {
        owner.toggleLogButtonStyle(owner.logButton);
    }

    /**
     * Stores the AUTO button's C() state as the autoLogging setting. If a log is open at that
     * moment, logButton.t() is called.
     */
    static void toggleAutoLogging(MainForm owner, i_2 autoButton, com.codename1.w.b.a_2 evt) {
        DeviceSettings.getInstance().autoLogging.a(Boolean.valueOf(autoButton.C()));
        if (DataLogStore.isRecording()) {
            owner.logButton.t();
        }
    }

    static void applyOrientation(MainForm owner, com.codename1.f.a_2 settingsButton, n buttonRow, i_2 autoButton, d_2 logsButton, z recTitle,
            com.codename1.w.j.e chartLayout, n accelContainer, n chartContainer, n gForceBox, com.codename1.w.b.a_2 evt) {
        // Any open settings popup is closed first and the chart is re-enabled, because the popup
        // is placed differently for each value of q.c().R().
        if (owner.settingsPopup != null) {
            owner.settingsPopup.j();
            owner.settingsPopup = null;
            owner.chartEnabled = true;
        }
        t.a(settingsButton, '\ue8b8');
        if (q.c().R()) {
            // Here the notch margins are set only on "X" models, and only for the branch that
            // applies, with the same values the constructor uses.
            if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
                owner.O().j(q.c().a(4.5f));
                owner.O().i(q.c().a(4.5f));
                owner.O().k(q.c().a(0.0f));
                owner.O().l(q.c().a(0.0f));
            }
            buttonRow.a(new com.codename1.w.e.d(1, 3));
            owner.logButton.b("REC");
            autoButton.b("AUTO");
            logsButton.b("LOGS");
            recTitle.b("DATA LOGGING");
            ((com.codename1.w.j.e.a_2) chartLayout.b(accelContainer)).d(0);
            ((com.codename1.w.j.e.a_2) chartLayout.b(chartContainer)).d(100);
            gForceBox.C(true);
            owner.E();
        } else {
            if (DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
                owner.O().j(q.c().a(0.0f));
                owner.O().i(q.c().a(0.0f));
                owner.O().k(q.c().a(4.5f));
                owner.O().l(q.c().a(4.5f));
            }
            buttonRow.a(new com.codename1.w.e.d(3, 1));
            owner.logButton.b("");
            autoButton.b("");
            logsButton.b("");
            recTitle.b("");
            ((com.codename1.w.j.e.a_2) chartLayout.b(accelContainer)).d(33);
            ((com.codename1.w.j.e.a_2) chartLayout.b(chartContainer)).d(67);
            gForceBox.C(false);
            owner.E();
        }
    }

    /**
     * Recomputes direction from lightDirection and always shows the level-1 mode image for it,
     * whatever slType and rpm are; the next updateIndicators call replaces that image.
     */
    static void showDirection(MainForm owner, z shiftLightIndicator, com.codename1.r.d p) {
        owner.direction = "fw";
        if (DeviceSettings.getInstance().lightDirection.r_().booleanValue()) {
            owner.direction = "bw";
        }
        shiftLightIndicator.bb().a(owner.resources.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl1-" + owner.direction + ".png"));
        shiftLightIndicator.ak().aL();
    }

    /**
     * The throttle uses relative sample times. The first update happens once time passes 175, for
     * example at 200, which then becomes lastLabelTime, so the next update needs a time above 375.
     * The chart and the indicators still update on every point.
     */
    static void showDataPoint(MainForm owner, z rpmLabel, z shiftLightIndicator, z gForceLabel, com.codename1.r.d p) {
        // Throttle the rpm label updates
        if (owner.dataPoint.r_().getTime() - owner.lastLabelTime > 175L) {
            rpmLabel.b(owner.dataPoint.r_().getRpm().toString());
            owner.lastLabelTime = owner.dataPoint.r_().getTime();
        }
        owner.liveChart.addEntry(owner.dataPoint.r_());
        owner.updateIndicators(rpmLabel, shiftLightIndicator);
        // The magnitude is cut to its first four characters; a value printing as 1.23456 shows as
        // "1.23G", and 0.5 shows as "0.5G".
        String gForce = "" + owner.tracker.getMagnitude();
        gForceLabel.b((gForce.length() > 4 ? gForce.substring(0, 4) : gForce) + "G");
    }

    /**
     * Closes any open settings popup and restores its icon before opening the logs dialog, so the
     * two are never open together.
     */
    static void showLogs(MainForm owner, com.codename1.f.a_2 settingsButton, com.codename1.w.b.a_2 evt) {
        if (owner.settingsPopup != null) {
            owner.settingsPopup.j();
            owner.settingsPopup = null;
            owner.chartEnabled = true;
            t.a(settingsButton, '\ue8b8');
        }
        owner.showDataLogsDialog(owner);
    }

    /**
     * On a disconnect it stops the blink timer, restores the log button, ends any open log, and
     * resets the rpm label to "--" in white before onConnectionChanged runs its own steps.
     */
    static void updateConnectionState(MainForm owner, z rpmLabel, com.codename1.r.d p) {
        i_2 logButton = owner.logButton;
        boolean connected = BTConnection.getInstance().connected.r_().booleanValue();
        logButton.w(connected);
        if (!connected) {
            if (owner.logTimer != null) {
                owner.logTimer.a();
            }
            logButton.a("LogButton");
            logButton.w(false);
            t.a(logButton, '\ue061');
            if (DataLogStore.isRecording()) {
                DataLogStore.stopRecording();
            }
            rpmLabel.b("--");
            rpmLabel.bb().e(0xffffff);
        }
        owner.onConnectionChanged(connected);
    }

    /**
     * Reads the current value of messageReceived rather than an argument, so each change passes
     * the latest received line to handleCommand.
     */
    static void handleMessage(MainForm owner, com.codename1.r.d p) {
        owner.handleCommand(BTConnection.getInstance().messageReceived.r_());
    }

    /**
     * Listener body run when slType changes, so a new shift light type is shown at once.
     */
    static void refreshIndicators(MainForm owner, z rpmLabel, z shiftLightIndicator, com.codename1.r.d p) {
        owner.updateIndicators(rpmLabel, shiftLightIndicator);
    }

    /**
     * Reapplies the same notch margins that showDataLogsDialog sets when the dialog opens.
     */
    static void applyNotchMargins(com.codename1.w.u dlg, com.codename1.w.b.a_2 evt) {
        if(DeviceSettings.getInstance().deviceModel.r_().contains("X")) {
            if(q.c().R()) {
                dlg.O().j(q.c().a(4.5f));
                dlg.O().i(q.c().a(4.5f));
                dlg.O().k(q.c().a(0.0f));
                dlg.O().l(q.c().a(0.0f));
            } else {
                dlg.O().j(q.c().a(0.0f));
                dlg.O().i(q.c().a(0.0f));
                dlg.O().k(q.c().a(4.5f));
                dlg.O().l(q.c().a(4.5f));
            }
        }
    }

    /**
     * Action of the logs dialog's EXIT button; it calls cc() on the main form passed in.
     */
    static void returnToMain(MainForm form, com.codename1.w.b.a_2 evt) {
        form.cc();
    }

    static void refreshLogs(MainForm owner, n datalogsContainer, com.codename1.w.u dlg, com.codename1.r.d p) {
        owner.populateDataLogs(datalogsContainer);
        dlg.E();
    }

    /**
     * Action of the info dialog's close button.
     */
    static void closeInfo(com.codename1.w.p infoDialog, com.codename1.w.b.a_2 evt) {
        infoDialog.cf();
    }

    /**
     * Body of the action that createInfoBar registers on the form.
     */
    static void focusConnectButton(ConnectButton btn, com.codename1.w.b.a_2 evt) {
        btn.cd();
    }

    // Does nothing.
    static void doNothing(com.codename1.w.b.a_2 evt) {
    }

    @Override
    public com.codename1.r.g y_() {
        return binding;
    }

    @Override
    public void onReset() {
        firstPoint = true;
        lastLabelTime = 0;
    }
}
