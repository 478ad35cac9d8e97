/*
 * Connects a native caller to a barcode scanner service that is driven by broadcast intents.
 * show() loads the native library on the UI thread and registers a receiver, and each result
 * broadcast is forwarded to the native OnScanEvent together with the two handles given at
 * construction. The other methods send configuration broadcasts, and open() and close() track the
 * power state so that repeated calls send nothing. disable() unregisters the receiver, so it
 * belongs after show().
 */
package com.selrobex.newlandscanner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class scanner implements Runnable {

    /**
     * Opaque native handles, passed back unchanged with every scan result.
     */
    private long    m_CallObject;
    private long    m_MemoryObject;
    /**
     * Starts false, so the first open() always sends power-on.
     */
    private boolean m_Enabled;
    private Activity m_Activity;

    final String ActionConfig = "ACTION_BAR_SCANCFG";

    public scanner(Activity activity, long pObject, long pMemory) {
        m_Activity = activity;
        m_CallObject = pObject;
        m_MemoryObject = pMemory;
    }

    /**
     * Loads the library that implements OnScanEvent, before any result can arrive.
     */
    public void run() {
        System.loadLibrary("com_selrobex_newlandscanner");
    }

    public void show() {

        m_Activity.runOnUiThread(this);
        m_Activity.registerReceiver(m_Receiver, new IntentFilter("nlscan.action.SCANNER_RESULT"));

    }

    private void setEnabled(boolean isEnabled) {
        Intent intent = new Intent(ActionConfig);
        // Power is sent as 1 or 0, not as a boolean.
        intent.putExtra("EXTRA_SCAN_POWER", isEnabled ? 1 : 0);
        m_Activity.sendBroadcast(intent);
        m_Enabled = isEnabled;
    }

    public void open() {
        if (m_Enabled == false)
            setEnabled(true);
    }

    public void close() {
        if (m_Enabled == true)
            setEnabled(false);
    }

    /**
     * Android throws if this receiver was never registered, so call show() first.
     */
    public void disable() {
        m_Activity.unregisterReceiver(m_Receiver);
    }

    public void setMode(int triggerMode) {
        Intent intent = new Intent(ActionConfig) ;
        intent.putExtra("EXTRA_TRIG_MODE", triggerMode);
        m_Activity.sendBroadcast(intent);
    }

    public void setOutput(int scanMode) {
        Intent intent = new Intent(ActionConfig) ;
        intent.putExtra("EXTRA_SCAN_MODE", scanMode);
        m_Activity.sendBroadcast(intent);
    }

    public void setLineFeed (boolean val) {
        Intent intent = new Intent(ActionConfig) ;
        intent.putExtra("EXTRA_SCAN_AUTOENT", val ? 1 : 0);
        m_Activity.sendBroadcast(intent);
    }

    // passes the scanned data back to the native caller
    private native static void OnScanEvent (long callObject, long memoryObject, String data);

    private BroadcastReceiver m_Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // getStringExtra returns null when the extra is absent, and that null is forwarded as
            // is.
            OnScanEvent(m_CallObject, m_MemoryObject, intent.getStringExtra("SCAN_BARCODE1"));
        }
    };

};
