/* Stand-in for Codename One's Android activity base (com.codename1.impl.android.CodenameOneActivity):
 * a real android.app.Activity that keeps the few pieces of state the app's activity reads. */
package com.codename1.impl.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CodenameOneActivity extends Activity {
    /** Set when this activity started another one for a result and is waiting to come back. */
    private volatile boolean waitingForResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        waitingForResult = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    /** The application object the activity hosts; the base hosts none. */
    protected Object a() {
        return null;
    }

    /** True when the activity resumes from an activity it started for a result. */
    protected boolean j() {
        return waitingForResult;
    }

    /** Sets or clears the waiting-for-a-result state. */
    protected void d(boolean waiting) {
        waitingForResult = waiting;
    }

    /** True when the activity is stopped because an activity it started for a result is in front. */
    protected boolean f() {
        return waitingForResult;
    }

    /** Redraws the window after a form was shown again. Runs on the Android main thread. */
    protected void d() {
        runOnUiThread(new Runnable() {
            public void run() {
                getWindow().getDecorView().invalidate();
            }
        });
    }

    /** Shows or hides the on-screen keyboard. Runs on the Android main thread. */
    protected void b(final boolean show) {
        runOnUiThread(new Runnable() {
            public void run() {
                View view = getWindow().getDecorView();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return;
                }
                if (show) {
                    imm.showSoftInput(view, 0);
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    /** A key the app hands to the port; the base has none. */
    public String i() {
        return null;
    }

    /** Whether the named class may be loaded by name: the base accepts the app's own package. */
    public boolean a(String className) {
        return className != null && className.startsWith(getPackageName() + ".");
    }
}
