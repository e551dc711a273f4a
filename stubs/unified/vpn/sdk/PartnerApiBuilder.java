// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;

class PartnerApiBuilder {
    CredentialsStorage credentialsStorage;
    AccessTokenRepository tokenRepository;
    ClientInfo clientInfo;
    DeviceIDProvider deviceIDProvider;
    Context context;
    String sdkVersion;
    String appVersion;
    INetworkLayer networkLayer;
    UrlRotator urlRotator;
    PartnerCelpher partnerCelpher;
    SdkExternalReportingContract externalReporting;

    PartnerApiBuilder credentialsRepository(CredentialsStorage credentialsStorage) {
        this.credentialsStorage = credentialsStorage;
        return this;
    }

    PartnerApiBuilder tokenRepository(AccessTokenRepository tokenRepository) {
        this.tokenRepository = tokenRepository;
        return this;
    }

    PartnerApiBuilder clientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    PartnerApiBuilder setDeviceIDProvider(DeviceIDProvider deviceIDProvider) {
        this.deviceIDProvider = deviceIDProvider;
        return this;
    }

    PartnerApiBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    PartnerApiBuilder sdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    PartnerApiBuilder appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    PartnerApiBuilder networkLayer(INetworkLayer networkLayer) {
        this.networkLayer = networkLayer;
        return this;
    }

    PartnerApiBuilder urlRotator(UrlRotator urlRotator) {
        this.urlRotator = urlRotator;
        return this;
    }

    PartnerApiBuilder setPartnerCelpher(PartnerCelpher partnerCelpher) {
        this.partnerCelpher = partnerCelpher;
        return this;
    }

    PartnerApiBuilder externalReporting(SdkExternalReportingContract externalReporting) {
        this.externalReporting = externalReporting;
        return this;
    }

    IPartnerApi build() {
        return new PartnerApi(this);
    }
}
