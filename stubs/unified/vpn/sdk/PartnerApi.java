// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The backend's API over the network layer: logs in on first use and parses each answer. */
class PartnerApi implements IPartnerApi {
    private final PartnerApiBuilder b;
    private final Gson gson = new Gson();

    PartnerApi(PartnerApiBuilder builder) {
        this.b = builder;
    }

    @Override
    public List<Country> countries() throws Exception {
        return gson.fromJson(authorized("/api/v1/countries", new HashMap<>()).get("countries"),
                new TypeToken<List<Country>>() { }.getType());
    }

    @Override
    public CredentialsResponse credentials(String virtualLocation) throws Exception {
        String json = b.credentialsStorage.take(virtualLocation);
        JsonObject answer = json != null ? JsonParser.parseString(json).getAsJsonObject() : loadCredentials(virtualLocation);
        Bundle trackingData = new Bundle();
        trackingData.putString("server_ip", answer.get("server").getAsString());
        trackingData.putString("server_country", answer.get("country").getAsString());
        return new CredentialsResponse(
                gson.fromJson(answer.get("proxies"), new TypeToken<ArrayList<CredentialsProxy>>() { }.getType()),
                answer.toString(),
                answer.get("connection_timeout").getAsInt(),
                new Bundle(),
                trackingData,
                new HashMap<>(),
                "");
    }

    @Override
    public void preloadCredentials(String virtualLocation) throws Exception {
        b.credentialsStorage.save(virtualLocation, loadCredentials(virtualLocation).toString());
    }

    @Override
    public void cancelCredentials() {
        b.credentialsStorage.clear();
    }

    @Override
    public String configToken() throws Exception {
        return call("/api/v1/config/token", new HashMap<>()).toString();
    }

    @Override
    public String config(String token, Map<String, String> versions) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        for (Map.Entry<String, String> e : versions.entrySet()) {
            params.put("version:" + e.getKey(), e.getValue());
        }
        return call("/api/v1/config", params).toString();
    }

    @Override
    public String section(String token, String name, String version) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("name", name);
        params.put("version", version);
        return call("/api/v1/config/section", params).get("content").getAsString();
    }

    private JsonObject loadCredentials(String virtualLocation) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("country", virtualLocation);
        return authorized("/api/v1/credentials", params);
    }

    /** Logs in when no token is stored, and once more when the backend no longer knows it. */
    private JsonObject authorized(String path, Map<String, String> params) throws Exception {
        String token = b.tokenRepository.load();
        if (!token.isEmpty()) {
            params.put("access_token", token);
            try {
                return call(path, params);
            } catch (VpnException e) {
                if (!"NOT_AUTHORIZED".equals(e.trackingParams.get("result"))) {
                    throw e;
                }
            }
        }
        params.put("access_token", login());
        return call(path, params);
    }

    private String login() throws Exception {
        String deviceId = b.deviceIDProvider.getDeviceId();
        Map<String, String> params = new HashMap<>();
        params.put("carrier_id", b.clientInfo.getCarrierId());
        params.put("device_id", deviceId);
        params.put("signature", b.partnerCelpher.sign(deviceId));
        params.put("sdk_version", b.sdkVersion);
        params.put("app_version", b.appVersion);
        String token = call("/api/v1/user/login", params).get("access_token").getAsString();
        b.tokenRepository.save(token);
        return token;
    }

    private JsonObject call(String path, Map<String, String> params) throws Exception {
        String base = b.urlRotator.provide();
        String url = base + path;
        JsonObject answer;
        try {
            answer = JsonParser.parseString(b.networkLayer.get(url, params)).getAsJsonObject();
        } catch (IOException e) {
            b.urlRotator.failure(base);
            b.externalReporting.reportRequest(path, false);
            throw e;
        }
        String result = answer.get("result").getAsString();
        b.externalReporting.reportRequest(path, "OK".equals(result));
        if (!"OK".equals(result)) {
            VpnException error = new VpnException(answer.get("error").getAsString());
            error.trackingParams.put("result", result);
            throw error;
        }
        return answer;
    }
}
