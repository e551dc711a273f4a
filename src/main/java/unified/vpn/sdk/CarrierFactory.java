/*
 * Assembles a carrier backend for one client. It pulls shared services from DepsLocator, builds
 * carrier-scoped credential and token stores over one key-value storage, and wires them with a
 * network layer and URL rotator into a partner API. That API, plus the same token store and
 * rotator, then goes to a new CarrierBackend. The method keeps no state between calls, so each
 * call yields a separate object graph.
 */
package unified.vpn.sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class CarrierFactory {

    public static Backend createBackend(final Context context,
                                        final ClientInfo clientInfo,
                                        final String sdkVersion,
                                        final String appVersion,
                                        final RouterProvider routerProvider,
                                        final Executor reportingExecutor) {

        final KeyValueStorage keyValueStorage = DepsLocator.instance().provide(KeyValueStorage.class);
        final EventBus eventBus = DepsLocator.instance().provide(EventBus.class);

        // Both stores are keyed by the client's carrier id over the same KeyValueStorage, so
        // backends for different carriers keep their credentials and tokens apart.
        final CredentialsStorage credentialsStorage = new CredentialsStorage(keyValueStorage, clientInfo.getCarrierId());
        final AccessTokenRepository accessTokenStorage = new AccessTokenRepository(keyValueStorage, clientInfo.getCarrierId());
        final DeviceIDProvider deviceIDProvider = DepsLocator.instance().provide(DeviceIDProvider.class);
        final UrlRotatorFactory urlRotatorFactory = DepsLocator.instance().provide(UrlRotatorFactory.class);
        // Only this dependency is fetched with optional rather than provide.
        final HttpClientConfigurer httpClientConfigurer = DepsLocator.instance().optional(HttpClientConfigurer.class);
        final SdkExternalReportingContract sdkExternalReportingContract = DepsLocator.instance().provide(SdkExternalReportingContract.class);

        // The one rotator built here goes to both the partner API and the backend, so they share
        // its rotation state.
        UrlRotator urlRotator = urlRotatorFactory.create(context, clientInfo);

        INetworkLayer networkLayer = new SdkNetworkLayerSource(context, routerProvider, httpClientConfigurer).create();
        PartnerApiBuilder apiBuilder = new PartnerApiBuilder();
        IPartnerApi partnerApi = apiBuilder.credentialsRepository(credentialsStorage)
                                           .tokenRepository(accessTokenStorage)
                                           .clientInfo(clientInfo)
                                           .setDeviceIDProvider(deviceIDProvider)
                                           .setContext(context)
                                           .sdkVersion(sdkVersion)
                                           .appVersion(appVersion)
                                           .networkLayer(networkLayer)
                                           .urlRotator(urlRotator)
                                           .setPartnerCelpher(new PartnerCelpher(context))
                                           .externalReporting(sdkExternalReportingContract)
                                           .build();

        // Each call creates a fresh single-thread executor for the backend, next to the
        // caller-supplied reportingExecutor. The constructor arguments are positional, so their
        // order must match CarrierBackend's parameter list.
        return new CarrierBackend(
                accessTokenStorage,
                partnerApi,
                keyValueStorage,
                clientInfo,
                DepsLocator.instance().provide(RetryService.class),
                eventBus,
                urlRotator,
                sdkExternalReportingContract,
                reportingExecutor,
                Executors.newSingleThreadExecutor()
        );
    }
}
