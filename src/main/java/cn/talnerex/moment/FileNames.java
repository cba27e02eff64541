package cn.talnerex.moment;

import java.util.Locale;

public final class FileNames {

    public static String getDatabaseFileName(int version) {
        // Locale.US keeps the digits ASCII whatever the default locale. Version 3 gives "3.db",
        // and getPrefsName gives "prefs_3".
        return String.format(Locale.US, "%d.db", version);
    }

    public static String getPrefsName(int version) {
        return String.format(Locale.US, "prefs_%d", version);
    }
}
