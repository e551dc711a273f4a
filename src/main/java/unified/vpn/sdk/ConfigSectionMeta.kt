/*
 * Holds one config section's ids, read from the JSON "ids" field.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class ConfigSectionMeta(
    @SerializedName("ids")
    val ids: List<String>,
)
