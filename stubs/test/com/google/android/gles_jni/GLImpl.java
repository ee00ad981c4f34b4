package com.google.android.gles_jni;

/**
 * Device stand-in (tests and the start only): android-all's GLImpl binds natives when EGL10's
 * constants are made; this plain class lets them be made under Robolectric.
 */
public class GLImpl {
}
