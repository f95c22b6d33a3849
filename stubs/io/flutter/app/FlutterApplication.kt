// Stand-in for the Flutter host's application class (no registry serves it).
package io.flutter.app

/**
 * Empty here, while Flutter's FlutterApplication starts loading the engine in onCreate.
 */
open class FlutterApplication : android.app.Application()
