/*
 * Copies the logged-in user's database to "<userId>.db" in the app's DATABASES directory and opens
 * that copy in an external SQL editor activity named by explicit component. If the copy fails or
 * throws IOException, a short toast is shown instead. If starting the editor throws, the store
 * details page for the editor's package is opened.
 */
package cn.talnerex.moment.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.util.io.FileCopier;

import java.io.File;
import java.io.IOException;

public final class SqlEditorLauncher {
    
    public static void openDatabaseInEditor(Context context) {
        int userId = SessionManager.getInstance(context).getLoginUserId();
        // The source comes from getDatabasePath with the user's file name; the editor then works
        // on the copy, not on the live database file.
        File inFile = context.getDatabasePath(FileNames.getDatabaseFileName(userId));
        File outFile = AppDirs.getFile(StorageDir.DATABASES, userId + ".db");
        try {
            FileCopier.createFile(outFile);
            boolean result = FileCopier.copy(inFile, outFile);
            if (!result) {
                Toast.makeText(context, "\u6570\u636e\u5e93\u6587\u4ef6\u62f7\u8d1d\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    Uri uri = Uri.fromFile(outFile);
                    // The path is quoted so that a path with spaces stays one argument. The editor
                    // receives both commands as extras: chmod 666 to make the file writable and
                    // chmod 660 to restore it.
                    String comadName = "chmod 666 \"" + outFile.getAbsolutePath() + "\"";
                    String restoreCmd = "chmod  660 \"" +outFile.getAbsolutePath() + "\"";
                    Intent intent = new Intent("android.intent.action.EDIT");
                    intent.setData(uri);
                    intent.setComponent(new ComponentName("com.speedsoftware.sqleditor",
                            "com.speedsoftware.sqleditor.EditDatabase"));
                    intent.putExtra("make_writeable_cmd", comadName);
                    intent.putExtra("restore_permissions_cmd",
                            restoreCmd);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.speedsoftware.sqleditor"));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            }
        } catch (IOException e) {
            Toast.makeText(context, "\u6570\u636e\u5e93\u6587\u4ef6\u62f7\u8d1d\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
        }
    }
}
