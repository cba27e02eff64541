package cn.talnerex.moment.core;

import java.io.File;

/**
 * The cache writer for a saved avatar: Avatar.copyFile copies the captured file into the cache file.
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
    return Avatar.copyFile(this.file, file);
  }
}
