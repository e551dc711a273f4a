/*
 * Tests how the remote config is fetched and stored: the sections loaded when the app starts, a
 * stored debug config taking precedence over the backend, the fallback to a stored embedded
 * config, and when the config token is renewed. Each test builds a CarrierBackend over
 * BackendTest's data with a config object spliced in. It then loads through RemoteConfig into the
 * application's KeyValueStorage and reads the results back by their sdk:config keys. The app's own
 * start-up load writes the same storage, so every test first waits for that load to finish.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.symetix.vpn.proxy.master.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest {
    /**
     * A whole config with a single "whoami" section; the placeholders are the ttl, the section's
     * one id and its content, in that order.
     */
    private static final String CONFIG = "{\"ttl\":%d,\"sections\":{\"whoami\":{\"ids\":[\"%s\"],\"content\":\"%s\"}}}";

    /**
     * The application's storage, which the start-up load in VpnSdk also writes; values put here by
     * a test stay until it removes them.
     */
    private final KeyValueStorage storage = new KeyValueStorage(RuntimeEnvironment.getApplication());

    /** The app's own load at start shares this storage: let it finish first. */
    @Before
    public void waitForTheLoadAtStart() throws Exception {
        Wait.until(() -> VpnSdk.getInstance().configSections != null);
    }

    private static Backend backend(String configJson) {
        // Replaces the closing brace at the end of DATA. With a config it becomes ,"config":{...}}
        // and the config sits inside the top-level object; with null the brace is put back
        // unchanged, giving an answer with no config key.
        String data = BackendTest.DATA.replaceFirst("}$", configJson == null ? "}" : ",\"config\":" + configJson + "}");
        // Only the partner API, client info, a RetryService and an executor are supplied; the rest
        // are null. The config and countries calls in CarrierBackend read only those supplied
        // fields.
        return new CarrierBackend(null, BackendTest.api("c1", data), null, new ClientInfo("c1", ""), new RetryService(1),
                null, null, null, null, Executors.newSingleThreadExecutor());
    }

    private SectionListImpl load(Backend backend) {
        // Uses the same fetcher that RemoteConfig builds for the app, with no request params, and
        // blocks until the load returns.
        return RemoteConfig.load(RemoteConfig.fetcher(storage, backend), Collections.emptyMap());
    }

    @Test
    public void startingTheAppLoadsAndStoresTheBackendSections() throws Exception {
        VpnSdk sdk = VpnSdk.getInstance();
        // Reads what the start-up load produced; nothing in this test starts a load itself.
        assertEquals("{\"country\":\"us\"}", sdk.configSections.getSectionsMap().get("whoami").getContent());
        assertEquals(java.util.Arrays.asList("bypass-1", "bypass-2"),
                sdk.configSections.getSectionsMap().get("bypass").getMeta().getIds());
        // Section versions and the ttl are stored as strings under sdk:config keys, so they are
        // compared as text.
        assertEquals("5", storage.getString("sdk:config:section:bypass:version", ""));
        assertEquals("3600", storage.getString("sdk:config:ttl", ""));
    }

    @Test
    public void aStoredDebugConfigWinsOverTheBackend() {
        // Seeds a debug config with ttl 100, id d1 and content "debug". The backend offers ttl 5
        // and content "remote", and the asserts below expect the debug values for all three.
        storage.putString(DebugEmbeddedConfigFetcherUseCase.EXTRA_DEBUG_CONFIG, String.format(CONFIG, 100, "d1", "debug"));
        SectionData whoami = load(backend("{\"ttl\":5,\"token_ttl\":900,\"sections\":{\"whoami\":"
                + "{\"version\":\"1\",\"ids\":[],\"content\":\"remote\"}}}")).getSectionsMap().get("whoami");
        assertEquals("debug", whoami.getContent());
        assertEquals(Collections.singletonList("d1"), whoami.getMeta().getIds());
        assertEquals("100", storage.getString("sdk:config:ttl", ""));
    }

    @Test
    public void theStoredEmbeddedConfigIsUsedWhenTheBackendHasNone() {
        storage.putString(DebugEmbeddedConfigFetcherUseCase.EXTRA_EMBEDDED_CONFIG, String.format(CONFIG, 7, "e1", "embedded"));
        // backend(null) gives an answer with no config key, so the embedded config with ttl 7 is
        // the only source.
        assertEquals("embedded", load(backend(null)).getSectionsMap().get("whoami").getContent());
        assertEquals("7", storage.getString("sdk:config:ttl", ""));
        // With both the embedded config and the stored whoami content removed, nothing is left to
        // read, so the section is absent rather than empty.
        storage.remove(DebugEmbeddedConfigFetcherUseCase.EXTRA_EMBEDDED_CONFIG);
        storage.remove("sdk:config:section:whoami:content");
        assertNull(load(backend(null)).getSectionsMap().get("whoami"));
    }

    @Test
    public void theConfigTokenIsRenewedOnlyOnceExpired() throws Exception {
        // The two backends differ only in token_ttl. With 900 the first token is still valid on
        // the second call, so the same token comes back.
        ConfigDataLoaderUseCase lasting = new ConfigDataLoaderUseCase(backend("{\"ttl\":1,\"token_ttl\":900,\"sections\":{}}"));
        assertEquals(lasting.token(), lasting.token());
        // a token that expires within TOKEN_WINDOW already counts as expired
        ConfigDataLoaderUseCase expiring = new ConfigDataLoaderUseCase(backend("{\"ttl\":1,\"token_ttl\":30,\"sections\":{}}"));
        // Unequal results show that the second call fetched a fresh token instead of reusing the
        // first.
        assertNotEquals(expiring.token(), expiring.token());
    }
}
