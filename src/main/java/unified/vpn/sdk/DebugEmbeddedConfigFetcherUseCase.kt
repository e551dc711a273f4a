package unified.vpn.sdk

internal class DebugEmbeddedConfigFetcherUseCase(
    private val keyValueStorage: KeyValueStorage
) {

    /**
     * Returns an empty string when nothing is stored; the caller then gets no config pair.
     */
    fun loadEmbeddedConfig(): String {
        return keyValueStorage.getString(EXTRA_EMBEDDED_CONFIG, "")
    }

    fun loadDebugConfig(): String {
        return keyValueStorage.getString(EXTRA_DEBUG_CONFIG, "")
    }

    /**
     * The keys the two loaders read, so callers can write them.
     */
    companion object {
        const val EXTRA_EMBEDDED_CONFIG = "sdk:config:extra:embedded:config"
        const val EXTRA_DEBUG_CONFIG = "sdk:config:extra:debug:config"
    }
}
