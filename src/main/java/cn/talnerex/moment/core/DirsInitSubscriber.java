/*
 * For each StorageDir it receives, creates the matching folder under the root captured at
 * construction, and in a_() deletes the entries of the temp folder.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.util.EmptySubscriber;

import java.io.File;

final class DirsInitSubscriber extends EmptySubscriber<StorageDir> {

    final File root;

    DirsInitSubscriber(File root) {
        this.root = root;
    }

    @Override
    public void a(StorageDir dir) {
        File file = new File(root, dir.value);
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void a_() {
        //clear temp
        File tempDir = AppDirs.getTempDir();
        // listFiles gives null if temp is missing or unreadable. File.delete leaves non-empty
        // subfolders in place, and AppDirs retain counts are not consulted.
        File[] tempFiles = tempDir.listFiles();
        if (tempFiles != null) {
            for (File tempFile : tempFiles) {
                tempFile.delete();
            }
        }
    }

}
