package com.velvovik.internal.mediation;

import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.content.SettingsParams;
import com.velvovik.mediation.core.NetworkAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One ad network of the mediation and the registry of all of them. The registry is indexed by
 * network id. A network's adapter is the class com.velvovik.adapters.<name>Adapter, created on
 * first request; a network whose adapter class is not in the app has none.
 */
public final class MediationNetwork {
    public static final Object LOCK = new Object();
    /** Networks by id; slots of unknown ids are null. Guarded by LOCK. */
    public static final ArrayList registry = new ArrayList();

    /** The mediation's own "Main" unit. */
    public static final MediationNetwork DEFAULT = register(new MediationNetwork(33, 33, "Main", "CAS", null));
    public static final MediationNetwork defaultNetwork = DEFAULT;
    public static final MediationNetwork NETWORK_14 = register(new MediationNetwork(14, 14, "IronSource", null, null));
    public static final MediationNetwork NETWORK_29 = register(new MediationNetwork(29, 29, "YsoNetwork", null, null));
    /** Direct units, loaded by the ad unit id alone. */
    public static final MediationNetwork DIRECT = new MediationNetwork(31, 31, "Direct", null, null);

    static {
        register(new MediationNetwork(0, 0, "AdMob", "Google", null));
        register(new MediationNetwork(1, 1, "Vungle", "Liftoff", null));
        register(new MediationNetwork(4, 4, "UnityAds", null, null));
        register(new MediationNetwork(5, 5, "AppLovin", null, null));
        register(new MediationNetwork(9, 9, "Facebook", "Meta", null));
        register(new MediationNetwork(10, 10, "InMobi", null, null));
        register(new MediationNetwork(11, 11, "Mintegral", null, null));
        register(new MediationNetwork(15, 15, "Bigo", null, null));
        register(new MediationNetwork(24, 24, "Moloco", null, null));
        register(new MediationNetwork(26, 26, "Maticoo", null, null));
        register(new MediationNetwork(27, 27, "Solrivia", null, null));
        register(new MediationNetwork(28, 28, "BlueSea", null, null));
        register(new MediationNetwork(30, 30, "DSPExchange", null, null));
        register(new MediationNetwork(73, 73, "DisplayIO", "display.io", null));
    }

    /** The kind of source that serves the network's ads; units are grouped by it. */
    public final int sourceId;
    public final int networkId;
    public final int id;
    public final String name;
    public final String displayName;
    /** Class name of the adapter; null means com.velvovik.adapters.<name>Adapter. */
    public final String adapterName;
    /** The adapter version the settings require, named when the adapter is missing. */
    public volatile String version = "";
    public NetworkAdapter adapter;
    private boolean adapterMissing;
    /** The network's remote settings, shared by all its units. */
    private final SettingsParams parameters;
    /** The adapter that stands for a network that is not in the app; BlankAdapter sets it. */
    public static volatile NetworkAdapter blankAdapter;

    public MediationNetwork(int sourceId, int networkId, String name, String displayName, String adapterName) {
        this.sourceId = sourceId;
        this.networkId = networkId;
        this.id = networkId;
        this.name = name;
        this.displayName = displayName;
        this.adapterName = adapterName;
        this.parameters = new SettingsParams(null, name, "cas", this);
    }

    public ParameterStore getParameters() {
        return parameters;
    }

    private static MediationNetwork register(MediationNetwork network) {
        synchronized (LOCK) {
            while (registry.size() <= network.networkId) {
                registry.add(null);
            }
            registry.set(network.networkId, network);
        }
        return network;
    }

    /** The registered network of this id, or null. */
    public static MediationNetwork find(int id) {
        synchronized (LOCK) {
            return id >= 0 && id < registry.size() ? (MediationNetwork) registry.get(id) : null;
        }
    }

    /** The registered network of this name or display name, ignoring case, or null. */
    public static MediationNetwork find(String name) {
        synchronized (LOCK) {
            for (Object item : registry) {
                MediationNetwork network = (MediationNetwork) item;
                if (network != null && (network.name.equalsIgnoreCase(name)
                        || (network.displayName != null && network.displayName.equalsIgnoreCase(name)))) {
                    return network;
                }
            }
        }
        return null;
    }

    /** The registered networks; each iteration walks a snapshot. */
    public static final Iterable<MediationNetwork> networks = MediationNetwork::snapshot;

    private static java.util.Iterator<MediationNetwork> snapshot() {
        ArrayList<MediationNetwork> result = new ArrayList<>();
        synchronized (LOCK) {
            for (Object item : registry) {
                if (item != null) result.add((MediationNetwork) item);
            }
        }
        return Collections.unmodifiableList(result).iterator();
    }

    /**
     * The network's adapter. With create set, the adapter is made on first call; a missing adapter
     * class is remembered, so later calls return null at once.
     */
    public NetworkAdapter getAdapter(boolean create) {
        synchronized (this) {
            if (adapter != null || !create || adapterMissing) {
                return adapter;
            }
            String className = adapterName != null ? adapterName : "com.velvovik.adapters." + name + "Adapter";
            try {
                adapter = (NetworkAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
                adapter.setNetwork(this);
            } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
                adapterMissing = true;
            }
            return adapter;
        }
    }

    /**
     * The network's adapter, created on first call when create is set. A network whose adapter is
     * not in the app gives BlankAdapter.INSTANCE; without create, a missing adapter gives null.
     */
    public NetworkAdapter resolveAdapter(boolean create) {
        NetworkAdapter result = getAdapter(create);
        if (result != null || !create) return result;
        if (blankAdapter == null) {
            try {
                // Loading the class sets blankAdapter.
                Class.forName("com.velvovik.internal.mediation.BlankAdapter");
            } catch (ClassNotFoundException ignored) {
            }
        }
        return blankAdapter;
    }

    public NetworkAdapter getLoader(boolean create) {
        return resolveAdapter(create);
    }

    /** READY when the adapter is made, MISSING when it is not in the app, else UNKNOWN. */
    public NetworkState getState(boolean create) {
        NetworkAdapter result = getAdapter(create);
        if (result != null) return NetworkState.READY;
        synchronized (this) {
            return adapterMissing ? NetworkState.MISSING : NetworkState.UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return displayName != null ? displayName : name;
    }
}
