package cn.talnerex.moment.video;

public final class NativeLib {
  static {
    // A missing library throws UnsatisfiedLinkError here and leaves the class unusable.
    System.loadLibrary("lmnbtech");
  }
  // Calling this forces the class, and thereby the native library, to load.
  public static void load() {}
}
