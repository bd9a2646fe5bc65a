/*
 * Builds a screen around a picker of stored RPM setting names and three controls, all kept in step
 * with DeviceSettings.currentRpmSettingName. Picking a name writes it into currentRpmSettingName.
 * Listeners on that value then load the named settings through RpmSettings.applySettings, rebuild
 * and reselect the picker, and call C on the edit and delete controls depending on whether the
 * name equals placeholderNames[0]. Listeners on the eight limit and threshold values store the
 * settings back under the current name. The remaining handlers store, rename or delete named
 * settings and then refresh the picker list.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.codename1.w.ao;
import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.d_2;
import com.codename1.w.k_2;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.t;
import com.norvera.rpcontrol.settings.DeviceSettings;
import com.norvera.rpcontrol.settings.RpmSettings;

public class SettingsScreen extends n{
    /**
     * The add, edit and delete handlers also use this to refresh the name list after they change
     * what RpmSettings holds.
     */
    com.codename1.w.i.k picker;
    /**
     * Read once, while the picker is built, to preselect the starting name; later selection
     * changes do not update it.
     */
    private String currentName;

    public SettingsScreen(){
        a(new com.codename1.w.e.a_2());

        picker = createPicker();

        d_2 addButton = createAddButton();
        d_2 deleteButton = createDeleteButton();
        d_2 editButton = createEditButton();

        // Sets the starting state of both controls, because the listeners added in
        // createEditButton and createDeleteButton react only to later changes of
        // currentRpmSettingName.
        if (DeviceSettings.getInstance().currentRpmSettingName.r_().equals(RpmSettings.placeholderNames[0])){
            deleteButton.C(true);
            editButton.C(true);
        }else {
            deleteButton.C(false);
            editButton.C(false);
        }

        // Each change of the selected name loads that name's stored values.
        DeviceSettings.getInstance().currentRpmSettingName.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.applySettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });

        // Puts the picker in the "Center" slot and the grouped controls in the "East" slot of the
        // layout set at the top of the constructor.
        b("Center", picker);
        b("East",  com.codename1.w.e.b.b(addButton,editButton,deleteButton));

        // Any change to a stored value is written back to the currently selected setting
        DeviceSettings.getInstance().rpm1Limit.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().rpm2Limit.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().rpm3Limit.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().rpm4Limit.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().rpmSwOnRpm.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().rpmSwOffRpm.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().autoLogStartRpm.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });
        DeviceSettings.getInstance().autoLogStopRpm.a(new f() {
            @Override
            public void a(d evt) {
                RpmSettings.storeSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());
            }
        });

    }

    private com.codename1.w.i.k createPicker() {
        final com.codename1.w.i.k picker = new com.codename1.w.i.k();
        picker.a("Picker");
        picker.x(com.codename1.w.q.c().a(2.0f));
        picker.y(4);
        // The same call is repeated after every add, rename, delete or selection change, so the
        // choices follow what RpmSettings holds.
        picker.a(RpmSettings.getSettingNameArray());
        t.a(picker, '\ue5c5');
        currentName = DeviceSettings.getInstance().currentRpmSettingName.r_();

        picker.c(currentName);

        picker.a(new b() {
            @Override
            public void a(a_2 evt) {
                // Writing the picked name fires every listener registered on
                // currentRpmSettingName, including the one below that resets this picker.
                DeviceSettings.getInstance().currentRpmSettingName.a(picker.cg());

            }
        });

        DeviceSettings.getInstance().currentRpmSettingName.a(new f() {
            @Override
            public void a(d evt) {
                // The list is rebuilt first, so a name stored back by an undo is offered again.
                picker.a(RpmSettings.getSettingNameArray());
                // Reselects the current name in the rebuilt list. This keeps the picker in step
                // when the name is changed elsewhere, for example by the add handler.
                picker.c(DeviceSettings.getInstance().currentRpmSettingName.r_());
                SettingsScreen.this.picker.aL();
            }
        });

        return picker;
    }

    private d_2 createAddButton(){
        d_2 addButton = new d_2();
        t.a(addButton, '\ue145');

        addButton.a(new b() {
            @Override
            public void a(a_2 evt) {
                ao textF = new ao();
                k_2[] optionsArray = new k_2[]{new k_2("OK"), new k_2("CANCEL")};

                // Only a result whose text matches the "OK" option saves. Any other result leaves
                // stored settings and the selection untouched.
                if (p.a("SAVE CURRENT SETTINGS", textF, optionsArray, 0, null).f().equals(optionsArray[0].f())) {
                    // The current values are stored under the typed name before it is selected.
                    // That way the applySettings listener loads the values that were just saved.
                    RpmSettings.storeSettings(textF.r());
                    DeviceSettings.getInstance().currentRpmSettingName.a(textF.r());
                }
                // Runs whether or not the save happened.
                picker.a(RpmSettings.getSettingNameArray());
                picker.aL();
            }
        });

        return addButton;
    }

    private d_2 createEditButton(){
        final d_2 editButton = new d_2();
        t.a(editButton, '\ue3c9');

        editButton.a(new b() {
            @Override
            public void a(a_2 evt) {
                ao textF = new ao();
                k_2[] optionsArray = new k_2[]{new k_2("OK"), new k_2("CANCEL")};

                if (p.a("RENAME CURRENT SETTINGS", textF, optionsArray, 0, null).f().equals(optionsArray[0].f())) {
                    // Renames the stored entry from the selected name to the typed one.
                    // currentRpmSettingName is not rewritten here, so it still holds the old name.
                    RpmSettings.renameSettings(DeviceSettings.getInstance().currentRpmSettingName.r_(), textF.r());
                    picker.a(RpmSettings.getSettingNameArray());
                }
            }
        });

        // Repeats the constructor's placeholder check each time the selected name changes.
        DeviceSettings.getInstance().currentRpmSettingName.a(new f() {
            @Override
            public void a(d evt) {
                if (DeviceSettings.getInstance().currentRpmSettingName.r_().equals(RpmSettings.placeholderNames[0])){
                    editButton.C(true);
                }else {
                    editButton.C(false);
                }
            }
        });

        return editButton;
    }

    private d_2 createDeleteButton(){
        final d_2 deleteButton = new d_2();
        t.a(deleteButton, '\ue872');

        deleteButton.a(new b() {
            @Override
            public void a(a_2 evt) {
                // Deletes the entry for the selected name. currentRpmSettingName itself is left
                // unchanged, and only the picker list is rebuilt.
                RpmSettings.deleteSettings(DeviceSettings.getInstance().currentRpmSettingName.r_());

                picker.a(RpmSettings.getSettingNameArray());
            }
        });

        DeviceSettings.getInstance().currentRpmSettingName.a(new f() {
            @Override
            public void a(d evt) {
                if (DeviceSettings.getInstance().currentRpmSettingName.r_().equals(RpmSettings.placeholderNames[0])){
                    deleteButton.C(true);
                }else {
                    deleteButton.C(false);
                }
            }
        });

        return deleteButton;
    }
}
