/*
 * Checks the cache cleaner. At start it deletes any single cache folder over 10 MB, and when the
 * folders total more than 40 MB it deletes the biggest ones until the total is back within the
 * limit.
 */
package bubbles.the.free.tools;

import android.content.Context;

import bubbles.the.free.GameTest;
import bubbles.the.free.main.BubbleShooterOriginal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DataCleanerTest extends GameTest {

    private static final long MB = 1024 * 1024;

    /**
     * Makes a folder under parent holding one file of the given size and returns the folder.
     */
    private static File cacheOf(File parent, String name, double megabytes) throws Exception {
        File dir = new File(parent, name);
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "cached.bin"), "rw")) {
            // setLength sizes the file without writing data, and the cast drops any fraction of a
            // byte.
            file.setLength((long) (megabytes * MB));
        }
        return dir;
    }

    @Test
    public void startDeletesAFolderOverTenMegabytes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File big = cacheOf(context.getCacheDir(), "supersonicads", 10.5);
        File small = cacheOf(context.getFilesDir(), "al", 9.5);

        startGame("{}");

        assertFalse(big.exists());
        assertTrue(small.exists());
    }

    @Test
    public void overFortyMegabytesInAllTheBiggestFoldersGoFirst() throws Exception {
        BubbleShooterOriginal game = startGame("{}");
        File biggest = cacheOf(game.getCacheDir(), "UnityAdsCache", 9.5);
        File second = cacheOf(game.getFilesDir(), "adc3", 9);
        File[] rest = {cacheOf(game.getCacheDir(), "supersonicads", 8), cacheOf(game.getFilesDir(), "al", 8),
                cacheOf(game.getFilesDir(), ".vungle", 7)};

        DataCleaner.getInstance().checkCacheSize();
        assertFalse(biggest.exists());
        assertTrue(second.exists());
        for (File dir : rest) {
            assertTrue(dir.exists());
        }
    }
}
