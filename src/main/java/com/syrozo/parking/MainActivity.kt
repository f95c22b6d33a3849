/*
 * Hosts the Flutter UI and logs two marker lines under the tag WSP before the default engine
 * configuration runs.
 */
package com.syrozo.parking

import android.util.Log

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {


    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Log.i("WSP","configureFlutterEngine");
        Log.i("WSP","finish configureFlutterEngine");
        super.configureFlutterEngine(flutterEngine)
    }

}
