/*
 * Checks how VideoAds reports a rewarded video to the engine through callBackVideoFinished, each
 * time with its zone. A watched video is reported once as not skipped, while a video closed before
 * the reward or one that fails to show is reported as skipped.
 */
package bubbles.the.free.ads;

import bubbles.the.free.GameTest;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoAdsTest extends GameTest {

    @Test
    public void watchedVideoIsReportedOnceAsNotSkipped() throws Exception {
        startGame("{}");
        assertTrue(VideoAds.canShow());

        VideoAds.Show("extra_moves");

        assertTrue(logs("CrossPromotion").contains("nativeOpened"));
        assertEquals(1, Collections.frequency(engineCalls(), "callBackVideoFinished zone=extra_moves isSkiped=false"));
        assertEquals(0, Collections.frequency(engineCalls(), "callBackVideoFinished zone=extra_moves isSkiped=true"));
    }

    @Test
    public void videoClosedBeforeTheRewardIsReportedAsSkipped() throws Exception {
        startGame("{}");
        VideoAds videoAds = new VideoAds();
        // the player leaves the video before IronSource plays it through
        IronSource.setRewardedVideoListener(null);
        // The test delivers opened and closed itself, with no reward in between, so the close must
        // be reported as a skip.
        VideoAds.Show("coins");
        videoAds.onRewardedVideoAdOpened();
        videoAds.onRewardedVideoAdClosed();

        assertEquals(Collections.singletonList("callBackVideoFinished zone=coins isSkiped=true"),
                engineCalls().subList(engineCalls().size() - 1, engineCalls().size()));
        assertEquals(1, Collections.frequency(engineCalls(), "callBackVideoFinished zone=coins isSkiped=true"));
    }

    @Test
    public void videoThatFailsToShowIsReportedAsSkipped() throws Exception {
        startGame("{}");
        // Setting the availability flag to false forces the branch of Show where no video can be
        // played.
        ReflectionHelpers.setStaticField(IronSource.class, "sVideoAvailable", false);

        VideoAds.Show("lives");

        assertEquals(1, Collections.frequency(engineCalls(), "callBackVideoFinished zone=lives isSkiped=true"));
    }
}
