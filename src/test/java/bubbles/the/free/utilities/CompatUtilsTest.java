/*
 * Checks that the compat helpers report the test platform's API level, set a drawable background
 * and resolve a colour resource.
 */
package bubbles.the.free.utilities;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import bubbles.the.free.GameTest;
import bubbles.the.free.R;
import bubbles.the.free.main.BubbleShooterOriginal;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CompatUtilsTest extends GameTest {

    @Test
    public void apiLevelBackgroundAndColourComeFromTheRunningPlatform() throws Exception {
        BubbleShooterOriginal game = startGame("{}");
        View view = new View(game);

        CompatUtils.Graphics.setBackGround(game, view, R.drawable.ic_launcher);

        // 35 is the SDK level that this test environment runs.
        assertEquals(35, CompatUtils.Api.getApiLevel());
        // The launcher icon resource is loaded as a BitmapDrawable background.
        assertTrue(view.getBackground() instanceof BitmapDrawable);
        assertEquals(Color.WHITE, CompatUtils.Graphics.getColor(game, android.R.color.white));
    }
}
