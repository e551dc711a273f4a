/*
 * Holds a config token with its creation and expiry times.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

internal data class ConfigTokenResponse(
    @SerializedName("create_time")
    val creationTime: Long,
    @SerializedName("expire_time")
    val expireTime: Long,
    @SerializedName("token")
    val token: String,
) {
    /**
     * Converts expire_time from seconds to milliseconds, so 1700 becomes 1700000.
     */
    val expireTimeMs: Long
        get() = expireTime * 1000
    /**
     * Counts the token as expired once the current time is within TOKEN_WINDOW of its expiry.
     */
    fun isExpired(): Boolean {
        return expireTimeMs - TokenContract.TOKEN_WINDOW < System.currentTimeMillis()
    }
}
