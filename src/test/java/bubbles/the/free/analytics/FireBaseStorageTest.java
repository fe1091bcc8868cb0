/*
 * Checks that starting the game downloads the served sales file and parses it into a
 * SalesCMSConfiguration, and what a missing file or missing key leaves behind. The flags live in
 * static fields of FireBaseStorage, so @Before clears them to start each test from a fresh process
 * state.
 */
package bubbles.the.free.analytics;

import bubbles.the.free.GameTest;
import bubbles.the.free.outsource.SalesCMSConfiguration;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FireBaseStorageTest extends GameTest {

    private static final String SALE = "{\"sale_id\":\"winter\",\"is_valid\":true,\"time_zone\":\"UTC\",\"start_date\":\"2026-12-20\","
            + "\"end_date\":\"2026-12-27\",\"duration\":48,\"repeat\":true,\"repeat_type\":1,\"repeat_counter\":3,\"repeat_on\":5,\"store_percentage\":30}";

    @Before
    public void newProcess() {
        // These flags are static, so without this reset values set by one test could carry into
        // the next.
        FireBaseStorage.isJsonParsed = false;
        FireBaseStorage.isDownloadFinished = false;
        FireBaseStorage.isDownloadSuccess = false;
    }

    @Test
    public void startDownloadsAndParsesTheSalesConfiguration() throws Exception {
        serve("jsons/sales.json", SALE);
        startGame("{}");

        assertTrue(FireBaseStorage.getIsDownloadFinished());
        SalesCMSConfiguration sale = FireBaseStorage.getSalesCMSConfiguration();
        assertTrue(FireBaseStorage.getIsDownloadSuccess());
        assertEquals("winter", sale.sale_id);
        assertTrue(sale.is_valid);
        assertEquals("2026-12-27", sale.end_date);
        assertEquals(48, sale.duration);
        assertEquals(3, sale.repeat_counter);
        assertEquals(30, sale.store_percentage);
    }

    @Test
    public void missingFileFailsTheDownloadAndAMissingKeyStopsTheParse() throws Exception {
        // No sales file is served here, so the download is expected to finish without success.
        startGame("{}");
        assertTrue(FireBaseStorage.getIsDownloadFinished());
        assertFalse(FireBaseStorage.isDownloadSuccess);

        // The assertions expect end_date to be filled while duration and repeat keep their
        // defaults: parsing stops at the missing key but keeps what it already read.
        FireBaseStorage.parseCMSConfigurationFromJson(serve("sale.json", SALE.replace("\"duration\":48,", "")));

        assertFalse(FireBaseStorage.isJsonParsed);
        assertEquals("2026-12-27", FireBaseStorage.salesConfig.end_date);
        assertEquals(0, FireBaseStorage.salesConfig.duration);
        assertFalse(FireBaseStorage.salesConfig.repeat);
    }
}
