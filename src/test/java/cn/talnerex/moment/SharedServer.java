package cn.talnerex.moment;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.server.StandInServer;

/**
 * The one stand-in server of a test run. The app reads the server's URLs into static finals when
 * its classes load, once per Robolectric sandbox, and the test classes share one sandbox: a server
 * started later by another test class would never be seen. So every test class takes this one,
 * started on first use (before any app class loads) and left running until the JVM ends.
 */
public final class SharedServer {

    private static StandInServer server;

    private SharedServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            StandInServer started = new StandInServer();
            try {
                started.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server = started;
        }
        return server;
    }
}
