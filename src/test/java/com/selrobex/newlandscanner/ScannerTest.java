/*
 * checks that scans reach the shadowed native callback until the scanner is disabled, and that
 * power and setting calls go out as scan service broadcasts in call order.
 */
package com.selrobex.newlandscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;

public class ScannerTest extends NativeCaller {

    @Test
    public void scansReachTheNativeCallerUntilDisabled() {
        // scanned is static and shared by every test, so it is cleared before this test counts on
        // it.
        Jni.scanned = "";
        scanner.show();
        scan("4006381333931");
        scanner.disable();
        scan("ABC-123");
        assertEquals("7 9 4006381333931\n", Jni.scanned);
    }

    @Test
    public void powerAndSettingsReachTheScanService() {
        // the first close and the repeated open send nothing, so only one power-on and one
        // power-off appear.
        scanner.close();
        scanner.open();
        scanner.open();
        scanner.setMode(1);
        scanner.setOutput(3);
        scanner.setLineFeed(true);
        scanner.close();
        String sent = "";
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            assertEquals("ACTION_BAR_SCANCFG", intent.getAction());
            sent += intent.getExtras();
        }
        assertEquals("Bundle[{EXTRA_SCAN_POWER=1}]Bundle[{EXTRA_TRIG_MODE=1}]Bundle[{EXTRA_SCAN_MODE=3}]"
                + "Bundle[{EXTRA_SCAN_AUTOENT=1}]Bundle[{EXTRA_SCAN_POWER=0}]", sent);
    }
}
