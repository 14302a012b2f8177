/*
 * Builds a MediationConfig from inline JSON and walks an AdapterIterator over network 5. It checks
 * that a unit is yielded when some weight row gives it a positive weight at that unit's own index.
 */
package com.velvovik.internal.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.velvovik.internal.main.MediationConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterIteratorTest {

    @Test
    public void walksTheNetworksUnitsThatHaveAWeightInSomeFormat() throws Exception {
        // The unit indexes are a=0, b=1, the id-1 unit=2 and c=3. Row 0 weighs a at 1.5, b at 0
        // and unit 2 at 2; row 1 is null; row 2 weighs c at 0.1 at index 3.
        MediationConfig config = new MediationConfig(new JSONObject("{"
                + "\"units\":[{\"id\":5,\"label\":\"a\"},{\"id\":5,\"label\":\"b\"},{\"id\":1},{\"id\":5,\"label\":\"c\"}],"
                + "\"weights\":[[1.5,0,2],null,[0,0,0,0.1]],"
                + "\"direct\":\"x/y\"}"));
        assertEquals("x/y", config.directUnitId);
        // The JSON names no predefined prices, so the first slot is null.
        assertNull(config.predefinedPrices[0]);

        AdapterIterator units = new AdapterIterator(config, 5);
        assertEquals("a", units.next().getLabel());
        // "b" has no positive weight and the third unit is another network; "c" is weighted
        // past the end of the first row.
        assertEquals("c", units.next().getLabel());
        assertFalse(units.hasNext());
    }
}
