/*
 * Checks sound loading and playback through the SoundPool held in a static field. A one-shot
 * effect plays on each call and a missing file does not play; a loop is not restarted while it
 * runs, but plays again after it has been stopped.
 */
package bubbles.the.free.tools;

import android.media.SoundPool;

import bubbles.the.free.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NativeSoundTest extends GameTest {

    private static final String POP = "sounds_ogg/pop.ogg";

    /**
     * Counts plays by reading the private static pool by reflection and the list of played sounds
     * from its shadow.
     */
    private static int playCount() {
        SoundPool soundPool = ReflectionHelpers.getStaticField(NativeSound.class, "soundPool");
        List<?> played = ReflectionHelpers.getField(shadowOf(soundPool), "playedSounds");
        return played.size();
    }

    @Test
    public void startLoadsTheSoundsAndALoopIsNotStartedTwice() throws Exception {
        // the loading task runs on the calling thread
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        startGame("{}");
        assertTrue(logs("sounds").contains("Loading sounds finished"));

        // Two one-shot pops count as two plays, and the missing file adds none.
        NativeSound.playSoundEffect(POP, false);
        NativeSound.playSoundEffect(POP, false);
        NativeSound.playSoundEffect("sounds_ogg/missing.ogg", false);
        assertEquals(2, playCount());

        // The second loop request is ignored because the loop is already running, so the count
        // goes up by one.
        NativeSound.playSoundEffect(POP, true);
        NativeSound.playSoundEffect(POP, true);
        assertEquals(3, playCount());

        // Once the loop is stopped it can start again.
        NativeSound.stopSoundEffect(POP);
        NativeSound.playSoundEffect(POP, true);
        assertEquals(4, playCount());
        // Stops every effect so that no loop is left running.
        NativeSound.stopAllEffects();
    }
}
