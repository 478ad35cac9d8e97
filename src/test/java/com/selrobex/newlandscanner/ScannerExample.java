/*
 * runs the scanner lifecycle, scanning each comma-separated barcode from the "barcodes" system
 * property, then prints what the native callback collected.
 */
package com.selrobex.newlandscanner;

import org.junit.Test;

// the start, as README.md runs it
public class ScannerExample extends NativeCaller {

    @Test
    public void run() {
        scanner.show();
        scanner.open();
        // an unset property still sends one empty barcode, since splitting an empty string gives
        // one element.
        for (String barcode : System.getProperty("barcodes", "").split(","))
            scan(barcode);
        scanner.close();
        scanner.disable();
        System.out.print(Jni.scanned);
    }
}
