package com.selrobex.newlandscanner;

import android.app.Activity;
import android.content.Intent;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

// stands in for the native caller that creates scanner through JNI and takes each scan
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCaller.Jni.class)
public abstract class NativeCaller {

    @Implements(scanner.class)
    public static class Jni {
        static String scanned = "";

        @Implementation
        protected static void OnScanEvent(long callObject, long memoryObject, String data) {
            scanned += callObject + " " + memoryObject + " " + data + "\n";
        }
    }

    Activity activity = Robolectric.setupActivity(Activity.class);
    scanner scanner = new scanner(activity, 7, 9);

    // sends a scan as the Newland scan service does
    void scan(String barcode) {
        activity.sendBroadcast(new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", barcode));
        ShadowLooper.idleMainLooper();
    }
}
