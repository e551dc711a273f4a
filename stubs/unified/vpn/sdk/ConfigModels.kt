// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk

/** The SDK's config token is renewed this long before it expires. */
object TokenContract {
    const val TOKEN_WINDOW: Long = 60_000L
}

internal data class CdmsConfig(val ttl: Long)

internal data class ConfigDataSection(val version: String?, val payload: String?, val ids: List<String>?)

internal data class ConfigDataResponse(val configs: Map<String, ConfigDataSection>?, val ttl: Long)

data class SectionDescriptor(val name: String)

data class SectionData(val meta: ConfigSectionMeta, val content: String)

data class SectionListImpl(private val sections: Map<String, SectionData>) {
    fun getSectionsMap(): Map<String, SectionData> = sections
}
