// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Builds the network layer; here it talks to the backend stand-in over its shipped data file. */
class SdkNetworkLayerSource {
    static final String BACKEND_DATA = "/unified/vpn/sdk/backend.json";

    SdkNetworkLayerSource(Context context, RouterProvider routerProvider, HttpClientConfigurer httpClientConfigurer) {
    }

    INetworkLayer create() {
        try (InputStream in = SdkNetworkLayerSource.class.getResourceAsStream(BACKEND_DATA)) {
            if (in == null) {
                throw new IOException("Backend data " + BACKEND_DATA + " not found");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new DataFileNetworkLayer(out.toString("UTF-8"));
        } catch (IOException e) {
            // every request then fails as a network error, which reaches the caller as a VpnException
            return (url, params) -> {
                throw e;
            };
        }
    }
}
