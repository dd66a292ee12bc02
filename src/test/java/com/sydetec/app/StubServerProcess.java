package com.sydetec.app;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the REST server's stand-in (stubs/server) once, in its own process, and points the app at
 * it through the "sydetec.server" setting. Robolectric's class loaders stay out of the server.
 */
public final class StubServerProcess {
    // One port per checkout, so that test runs in several checkouts don't share a server.
    private static final int PORT = 18089 + Math.floorMod(new File("").getAbsolutePath().hashCode(), 500);

    public static String url() throws Exception {
        String url = "http://127.0.0.1:" + PORT;
        // A server already listening here, from an earlier test class or run, is reused.
        if (!listening()) {
            // Under Surefire, java.class.path can be just its booter jar, while this property
            // holds the full test class path.
            String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
            final Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                    "-cp", classPath, "server.StubServer", String.valueOf(PORT))
                    .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // This waits at most 200 × 50 ms = 10 s, and the URL is returned even if the port
            // never opens.
            for (int i = 0; i < 200 && !listening(); i++) {
                Thread.sleep(50);
            }
        }
        System.setProperty("sydetec.server", url);
        SydetecApp.retrofit = null;
        return url;
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
