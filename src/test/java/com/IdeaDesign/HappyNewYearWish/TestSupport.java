package com.IdeaDesign.HappyNewYearWish;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.core.AppConfig;
import app.listeners.SplashHandler;
import app.loader.InfoLoadTask;
import server.ContentServer;

/** The content stand-in on loopback, shared by the tests, and waiting on the main looper. */
public final class TestSupport {
    private static ContentServer server;

    private TestSupport() {
    }

    /** Points the app at the shared content stand-in (started once). */
    public static synchronized String useServer() {
        if (server == null) {
            server = ContentServer.start(0, Paths.get("stubs/data"));
        }
        AppConfig.baseUrl = "http://127.0.0.1:" + server.port();
        return AppConfig.baseUrl;
    }

    /** A server whose config answer is the given text, over a copy of the data folder. */
    public static ContentServer brokenServer(String config) throws IOException {
        Path dir = Files.createTempDirectory("data");
        try (var files = Files.walk(Paths.get("stubs/data"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(Paths.get("stubs/data").relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        Files.writeString(dir.resolve("broken"), config);
        return ContentServer.start(0, dir);
    }

    /** Fills AppConfig from the content stand-in, as the splash screen does. */
    public static void loadConfig() {
        useServer();
        if (!new InfoLoadTask(org.robolectric.RuntimeEnvironment.getApplication(), new SplashHandler(null, 2)).doInBackground()) {
            throw new AssertionError("config did not load");
        }
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
