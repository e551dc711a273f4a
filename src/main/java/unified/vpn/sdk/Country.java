/*
 * A Gson-mapped record pairing a country value with a server count.
 */
package unified.vpn.sdk;

import com.google.gson.annotations.SerializedName;

public class Country {

    @Override
    public String toString() {
        return "Country{" +
                "country='" + country + '\'' +
                ", servers=" + servers +
                '}';
    }

    @SerializedName("country")
    private String country;

    /**
     * The constructor does not set this count, so it stays 0 unless Gson fills it from the
     * "servers" JSON field.
     */
    @SerializedName("servers")
    private int servers;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public int getServers() {
        return servers;
    }
}
