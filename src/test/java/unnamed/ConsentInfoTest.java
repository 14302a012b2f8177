/*
 * Checks ConsentInfo's ad restriction rules and AdSize2 normalization with plain JUnit, without
 * Android.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsentInfoTest {

    @Test
    public void adsAreRestrictedForChildrenDeniedGdprAndCcpaOptOut() {
        ConsentInfo info = new ConsentInfo();
        assertFalse(info.isRestricted());
        assertNull(info.getUsPrivacy());

        // In the gdpr region, a consent with no answer yet (gdprPrivacy 0) restricts ads, and
        // gdprPrivacy 1 lifts the restriction.
        info.geoCode = "gdpr";
        assertTrue(info.isRestricted());
        info.gdprPrivacy = 1;
        assertFalse(info.isRestricted());

        // ccpaPrivacy 1 restricts ads again and yields the US privacy string 1YYN, while 2 yields
        // 1YNN.
        info.ccpaPrivacy = 1;
        assertTrue(info.isRestricted());
        assertEquals("1YYN", info.getUsPrivacy());
        info.ccpaPrivacy = 2;
        assertEquals("1YNN", info.getUsPrivacy());

        info.coppa = 1;
        assertTrue(info.isRestricted());
        assertEquals(Boolean.TRUE, info.getCoppa());
    }

    @Test
    public void bannerSizesNormalizeToTheLargestStandardSizeThatFits() {
        assertEquals(AdSize2.BANNER, new AdSize2(400, 60, 0).normalized());
        assertEquals(AdSize2.LEADERBOARD, AdSize2.adaptive(800).normalized());
        assertEquals(AdSize2.MEDIUM_RECTANGLE, new AdSize2(320, 480, 2).normalized());
        AdSize2 small = new AdSize2(200, 40, 0);
        // At 200 by 40 none of these standard sizes fits, so normalized returns an equal size.
        assertEquals(small, small.normalized());
    }
}
