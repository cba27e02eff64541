/*
 * Stand-in: the native library "lmnbtech" that video/NativeLib loads with System.loadLibrary.
 * The vendor's library can't be had here, and the app declares no native methods on it, so this
 * is an empty shared library: loading it succeeds and gives nothing else.
 * Build: gcc -shared -fPIC -o liblmnbtech.so stubs/native/lmnbtech.c
 */
