// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import com.anchorfree.bolts.Task;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** The backend of one carrier: its API calls, retried on network failures. */
class CarrierBackend implements Backend {
    private final AccessTokenRepository accessTokenRepository;
    private final IPartnerApi partnerApi;
    private final KeyValueStorage keyValueStorage;
    private final ClientInfo clientInfo;
    private final RetryService retryService;
    private final EventBus eventBus;
    private final UrlRotator urlRotator;
    private final SdkExternalReportingContract reportingContract;
    private final Executor reportingExecutor;
    private final Executor executor;

    CarrierBackend(AccessTokenRepository accessTokenRepository, IPartnerApi partnerApi, KeyValueStorage keyValueStorage,
                   ClientInfo clientInfo, RetryService retryService, EventBus eventBus, UrlRotator urlRotator,
                   SdkExternalReportingContract reportingContract, Executor reportingExecutor, Executor executor) {
        this.accessTokenRepository = accessTokenRepository;
        this.partnerApi = partnerApi;
        this.keyValueStorage = keyValueStorage;
        this.clientInfo = clientInfo;
        this.retryService = retryService;
        this.eventBus = eventBus;
        this.urlRotator = urlRotator;
        this.reportingContract = reportingContract;
        this.reportingExecutor = reportingExecutor;
        this.executor = executor;
    }

    @Override
    public Task<List<Country>> countries() {
        return Task.call(() -> retryService.call(partnerApi::countries), executor, null);
    }

    @Override
    public CredentialsResponse credentials(String virtualLocation) throws Exception {
        return retryService.call(() -> partnerApi.credentials(virtualLocation));
    }

    @Override
    public void preloadCredentials(String virtualLocation) throws Exception {
        retryService.call(() -> {
            partnerApi.preloadCredentials(virtualLocation);
            return null;
        });
    }

    @Override
    public void cancelCredentials() {
        partnerApi.cancelCredentials();
    }

    @Override
    public Bundle reportingParams(Exception exception) {
        Bundle params = new Bundle();
        params.putString("carrier_id", clientInfo.getCarrierId());
        params.putString("error", exception == null ? "" : exception.getClass().getSimpleName());
        params.putString("error_message", exception == null ? "" : String.valueOf(exception.getMessage()));
        return params;
    }

    @Override
    public String configToken() throws Exception {
        return retryService.call(partnerApi::configToken);
    }

    @Override
    public String config(String token, Map<String, String> versions) throws Exception {
        return retryService.call(() -> partnerApi.config(token, versions));
    }

    @Override
    public String section(String token, String name, String version) throws Exception {
        return retryService.call(() -> partnerApi.section(token, name, version));
    }
}
