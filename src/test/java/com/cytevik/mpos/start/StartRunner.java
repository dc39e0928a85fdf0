package com.cytevik.mpos.start;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * The program's start (build/start.sh), not a test: the backend stand-in answers from the data
 * folder (start.data), the app runs from its launcher, the bridge file (start.bridge: one method
 * name and its JSON arguments a line, $BASE_URL standing for the backend's address) is played as
 * the Dart side would send it, and each step's screen goes to start.out, on the screen the appointment
 * book's tests use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartRunner {
    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("start.out", "target/start-out"));
        BackendServer backend = BackendServer.start(new File(System.getProperty("start.data")));
        List<String> log = new ArrayList<>();
        try {
            AppDriver driver = new AppDriver(backend, out);
            driver.startLauncher();
            driver.snapshot("launcher");
            driver.runFor(Duration.ofSeconds(5));
            driver.settle(Duration.ofSeconds(3), null);
            driver.snapshot("after_splash");
            String bridge = System.getProperty("start.bridge");
            List<String> lines = bridge == null ? new ArrayList<>()
                    : Files.readAllLines(new File(bridge).toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                String args = space < 0 ? null : line.substring(space + 1).replace("$BASE_URL", backend.url());
                DartExecutor.Reply reply = driver.play(method, args);
                log.add("dart -> " + method + " : " + reply);
                driver.snapshot(method);
            }
        } finally {
            io.flutter.embedding.engine.FlutterEngine engine = io.flutter.embedding.engine.FlutterEngineCache
                    .getInstance().get(AppDriver.ENGINE_ID);
            if (engine != null) {
                for (DartExecutor.Sent s : engine.getDartExecutor().sent()) {
                    log.add("app -> dart: " + s);
                }
            }
            for (BackendServer.Request r : backend.requests()) {
                log.add("app -> backend: " + r);
            }
            out.mkdirs();
            Files.write(new File(out, "log.txt").toPath(), log, StandardCharsets.UTF_8);
            backend.stop();
        }
    }
}
