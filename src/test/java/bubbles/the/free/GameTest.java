package bubbles.the.free;

import android.os.Looper;
import android.widget.PopupWindow;

import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as the launcher does, with the Firebase stand-in's server folder made fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    protected ActivityController<BubbleShooterOriginal> game;

    @After
    public void turnLoggingOff() {
        if (Logger.isLoggingEnabled()) {
            Logger.setJavaLogFlagEnable(false);
        }
    }

    /**
     * Serves the given Remote Config parameters, starts the game activity and runs what its start posted.
     */
    protected BubbleShooterOriginal startGame(String remoteConfig) throws IOException {
        serve("remoteconfig.json", remoteConfig);
        game = Robolectric.buildActivity(BubbleShooterOriginal.class).setup();
        idle();
        return game.get();
    }

    /**
     * Writes a file into the Firebase stand-in's server folder.
     */
    protected File serve(String path, String content) throws IOException {
        System.setProperty("firebase.stub.dir", server.getRoot().getPath());
        File file = new File(server.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * The popup the game showed last.
     */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * What the engine stand-in received.
     */
    protected static List<String> engineCalls() {
        return logs("Engine");
    }

    /**
     * The events logged through the Firebase Analytics stand-in.
     */
    protected static List<String> analyticsEvents() {
        return logs("FirebaseAnalytics");
    }
}
