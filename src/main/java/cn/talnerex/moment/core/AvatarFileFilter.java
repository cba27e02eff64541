package cn.talnerex.moment.core;

import java.io.File;

/**
 * Accepts a candidate file only when Avatar.matchesFile pairs it with the captured file.
 */
final class AvatarFileFilter implements com.bumptech.glide.load.b.b.c_2 {

  private final File file;

  private AvatarFileFilter(File file) {
    this.file = file;
  }

  public static com.bumptech.glide.load.b.b.c_2 create(File file) {
    return new AvatarFileFilter(file);
  }

  @Override public boolean a(File file) {
    return Avatar.matchesFile(this.file, file);
  }
}
