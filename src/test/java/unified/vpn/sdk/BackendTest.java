/*
 * Checks, under Robolectric, that the partner API builds its country list from a fixed JSON answer
 * and that the region list adapter renders those countries. ConfigFetcherTest reuses the static
 * DATA string and the api helper: it splices a config object into DATA and builds its backend from
 * api. The one test reads countries through api, then hands the same list to a RegionListAdapter
 * and binds one view holder twice to check that a reused row resets.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.symetix.vpn.proxy.master.R;
import com.symetix.vpn.proxy.master.adapter.RegionListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Two country entries: the first, "us", has nodes s1 and s2, and s2 has an empty proxies list;
     * the second has no "country" key, which is why its country is expected to be null. The string
     * must end in a closing brace, because ConfigFetcherTest swaps that final brace for a config
     * object.
     */
    static final String DATA = "{\"carrier_id\":\"c1\",\"connection_timeout\":20,\"countries\":["
            + "{\"country\":\"us\",\"nodes\":[{\"server\":\"s1\",\"proxies\":[{\"ip4\":\"s1\",\"port\":443}]},"
            + "{\"server\":\"s2\",\"proxies\":[]}]},"
            + "{\"nodes\":[{\"server\":\"s3\",\"proxies\":[]}]}]}";

    /**
     * Builds a partner API whose network layer is a DataFileNetworkLayer over the given string
     * instead of HTTP. Its token and credential stores share the application's KeyValueStorage,
     * and its reporting callback ignores every report.
     */
    static IPartnerApi api(String carrierId, String data) {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStorage storage = new KeyValueStorage(context);
        return new PartnerApiBuilder()
                .credentialsRepository(new CredentialsStorage(storage, carrierId))
                .tokenRepository(new AccessTokenRepository(storage, carrierId))
                .clientInfo(new ClientInfo(carrierId, "http://localhost"))
                .setDeviceIDProvider(new DeviceIDProvider(storage))
                .networkLayer(new DataFileNetworkLayer(data))
                .urlRotator(new UrlRotator(Collections.singletonList("http://localhost")))
                .setPartnerCelpher(new PartnerCelpher(context))
                .externalReporting((path, success) -> { })
                .build();
    }

    @Test
    public void countriesComeFromTheDataAndAnEntryWithoutCodeShowsBlank() throws Exception {
        List<Country> countries = api("c1", DATA).countries();
        assertEquals(2, countries.size());
        assertEquals("us", countries.get(0).getCountry());
        // The expected 2 matches the two nodes s1 and s2, so a node with an empty proxies list
        // still counts.
        assertEquals(2, countries.get(0).getServers());
        assertNull(countries.get(1).getCountry());

        // The adapter's views are inflated from this context, so it wraps the application in the
        // app theme instead of using the bare application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RegionListAdapter adapter = new RegionListAdapter(null, context);
        adapter.setRegions(countries);
        RegionListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 1 is the entry with no country code, so its title must be empty and its flag
        // hidden.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.region_title)).getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.countryIv).getVisibility());
        adapter.onBindViewHolder(holder, 0); // the recycled row shows a country's flag again
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.countryIv).getVisibility());
    }
}
