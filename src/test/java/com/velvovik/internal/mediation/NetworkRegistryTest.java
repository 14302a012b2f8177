/*
 * Covers how AdUnitConfig resolves a unit's JSON to a MediationNetwork and reads its settings, and
 * how a MediationNetwork creates its adapter from a class name and reports its state. Known ids
 * map to fixed networks. Ids with a net name either map by that name or register a new network.
 * Settings are a JSON string inside the unit, and their keys match without regard to case.
 */
package com.velvovik.internal.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvovik.mediation.core.NetworkAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConsentInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkRegistryTest {

    /**
     * Minimal adapter that the network creates from its class name; it reports itself as not
     * initialized.
     */
    public static final class TestAdapter implements NetworkAdapter {
        @Override
        public boolean isInitialized() {
            return false;
        }

        @Override
        public void onUserPrivacyChanged(ConsentInfo privacy) {
        }
    }

    private static AdUnitConfig unit(String json) throws Exception {
        return new AdUnitConfig(new JSONObject(json));
    }

    @Test
    public void unitIdsResolveToNetworks() throws Exception {
        assertSame(MediationNetwork.NETWORK_14, unit("{\"id\":44}").network);
        assertSame(MediationNetwork.NETWORK_29, unit("{\"id\":77}").network);

        // Id 1000 named AdMob resolves to a network with source id 30 named DSPExchange, not to
        // AdMob.
        MediationNetwork exchange = unit("{\"id\":1000,\"net\":\"AdMob\"}").network;
        assertEquals(30, exchange.sourceId);
        assertEquals("DSPExchange", exchange.name);

        // A known name at an unknown id is that network, and the id stays unregistered.
        assertSame(MediationNetwork.find("AppLovin"), unit("{\"id\":1001,\"net\":\"AppLovin\"}").network);
        // The name matched an existing network, so no entry was added for id 1001.
        assertNull(MediationNetwork.find(1001));

        // An unknown network is registered under its id, so later units share it.
        MediationNetwork custom = unit("{\"id\":1002,\"net\":\"Acme\"}").network;
        // The new network gets source id 32 and keeps the given name, and a later unit with only
        // id 1002 finds the same object.
        assertEquals(32, custom.sourceId);
        assertEquals("Acme", custom.name);
        assertSame(custom, unit("{\"id\":1002}").network);
        // The display name is the network name, an underscore and the label, so Acme and b give
        // Acme_b.
        assertEquals("Acme_b", new AdUnitConfig(custom, "b", "", 0).getDisplayName());
    }

    @Test
    public void unitSettingsAreLookedUpIgnoringCase() throws Exception {
        // Settings arrive as an escaped JSON string. The string "3.9" is read by getParameterInt
        // as 3, and keys match in any case.
        AdUnitConfig config = unit("{\"id\":5,\"settings\":\"{\\\"Reload_Delay_Sec\\\":\\\"3.9\\\",\\\"in_ui_load\\\":7,\\\"on\\\":1}\"}");
        assertEquals(3, config.getParameterInt(0, "reload_delay_sec"));
        assertEquals(7, config.getParameterInt(0, "IN_UI_LOAD"));
        assertEquals(Boolean.TRUE, config.getParameterBoolean("on"));
        assertNull(config.getParameterBoolean("missing"));

        // setParameter takes the value first and the key second, and the key is then found as KEY.
        config.setParameter("x", "Key");
        assertEquals("x", config.getParameterString("KEY"));

        // Broken settings are logged and leave the unit without parameters.
        AdUnitConfig broken = unit("{\"id\":5,\"settings\":\"{bad\"}");
        assertNull(broken.getParameter("bad"));
        // Unparseable settings leave no parameters, so lookups return null or the given default,
        // here 9.
        assertEquals(9, broken.getParameterInt(9, "bad"));
    }

    @Test
    public void adapterIsCreatedOnceAndAMissingOneIsRemembered() {
        MediationNetwork network = new MediationNetwork(40, 40, "Test", null, TestAdapter.class.getName());
        // getAdapter(false) creates nothing, so it returns null before the first getAdapter(true).
        assertNull(network.getAdapter(false));
        NetworkAdapter adapter = network.getAdapter(true);
        assertTrue(adapter instanceof TestAdapter);
        // A second call returns the instance that was already created.
        assertSame(adapter, network.getAdapter(true));

        MediationNetwork absent = new MediationNetwork(41, 41, "Absent", null, null);
        // With no class name the state is UNKNOWN until creation is tried; the failed attempt
        // returns null and turns the state into MISSING.
        assertEquals(NetworkState.UNKNOWN, absent.getState(false));
        assertNull(absent.getAdapter(true));
        assertEquals(NetworkState.MISSING, absent.getState(false));
        // The network whose adapter was created reports READY.
        assertEquals(NetworkState.READY, network.getState(false));
    }
}
