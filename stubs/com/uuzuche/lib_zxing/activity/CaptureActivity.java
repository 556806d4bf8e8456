package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for lib_zxing (com.uuzuche): the QR scan screen. There is no camera to scan with, so it
 * closes at once with RESULT_CANCELED and no data, as when the user backs out of a scan.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
