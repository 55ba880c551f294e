package br.marcelo.statuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdSession;
import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest extends Device {

    /** Calls showAd until the ad is shown (the SDK reports it closed and the app lets it go); returns the calls made. */
    public static int callsUntilShown(AdManager ads, AdSession session) {
        // Marks the session loaded, so showAd has an ad to show; counting starts from here.
        session.listener.onLoaded();
        for (int calls = 1; calls <= 20; calls++) {
            ads.showAd();
            // showAd lets go of the ad once it is shown, so a null interstitial marks the call
            // that showed it.
            if (ads.interstitial == null) {
                return calls;
            }
        }
        // -1 means 20 calls were not enough, which fails any expected count.
        return -1;
    }

    @Test
    public void firstAdShowsAtOnceThenAtALimitThatGrowsByFive() {
        launch();
        AdManager ads = AdManager.getInstance();
        AdSession session = ads.interstitial;
        assertNotNull(session);
        assertEquals(1, callsUntilShown(ads, session));
        assertEquals(5, callsUntilShown(ads, session));
        assertEquals(11, callsUntilShown(ads, session));
        assertEquals(16, callsUntilShown(ads, session));
    }

    @Test
    public void closedAdIsLoadedAgainAfterTenSeconds() {
        launch();
        AdManager ads = AdManager.getInstance();
        AdSession session = ads.interstitial;
        long shown = System.currentTimeMillis();
        ads.showAd();
        assertNull(ads.interstitial);
        // await runs the main looper, so the delayed reload can post its result.
        assertSame(session, await(() -> ads.interstitial));
        // The reloaded ad must not arrive sooner than ten seconds after the last one was shown.
        assertTrue(System.currentTimeMillis() - shown >= 10_000);
    }
}
