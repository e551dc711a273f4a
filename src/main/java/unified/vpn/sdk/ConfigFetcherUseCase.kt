/*
 * Loads configuration sections and returns them as read back from storage. A parseable debug
 * config is applied first and skips the network. Otherwise the stored section versions go to the
 * remote loader, and a null response falls back to the embedded config. Every path goes through
 * processConfig, which stores the ttl and section ids and fetches the sections that have versions.
 */
package unified.vpn.sdk

import android.os.Bundle
import android.util.Log
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigFetcherUseCase(
    private val configSettingsUseCase: ConfigSettingsUseCase,
    private val configDataLoaderUseCase: ConfigDataLoaderUseCase,
    private val sectionsFetcherUseCase: SectionsFetcherUseCase,
    private val storedSectionsVersionUseCase: StoredSectionsVersionUseCase,
    private val storedSectionsMetaUseCase: StoredSectionsMetaUseCase,
    private val storedSectionsReaderUseCase: StoredSectionsReaderUseCase,
    private val embeddedDebugConfigFetcher: DebugEmbeddedConfigFetcherUseCase,
    private val sectionListMaker: SectionListMaker,
) {

    suspend fun load(
        params: Map<String, String>,
        sectionDescriptors: List<SectionDescriptor>
    ): SectionListImpl = withContext(Dispatchers.IO) {
        // One random attempt id is shared by the loader and fetcher calls of a single load, so
        // their analytics can be grouped.
        val bundle = Bundle()
        bundle.putString(
            "attempt_id",
            UUID.randomUUID().toString()
        )
        val configJson = embeddedDebugConfigFetcher.loadDebugConfig()
        // A null pair means the debug string gave no usable config, so the remote path runs.
        val pair = sectionListMaker.getFromConfig(configJson)
        if (pair != null) {
            Log.d("whoami_embedded", "working with whoami.json")
            processWithFallbackAndDebugConfigs(pair, bundle)
        } else {
            Log.d("whoami_embedded", "working with load sections")
            val currentVersions = storedSectionsVersionUseCase.load(
                sectionDescriptors
            )
            val response = configDataLoaderUseCase.load(
                params, bundle, currentVersions
            )
            if (response != null) {
                processConfig(response.configs, bundle, response.ttl)
            } else {
                Log.d("whoami_embedded", "working with fallback as response == null")
                // If the embedded config also yields null, nothing is applied and load returns
                // whatever was already stored.
                val embeddedConfigJson = embeddedDebugConfigFetcher.loadEmbeddedConfig()
                val pairTtlConfig = sectionListMaker.getFromConfig(embeddedConfigJson)
                processWithFallbackAndDebugConfigs(pairTtlConfig, bundle)
            }
        }

        // Results are read back after all paths, so they reflect stored data, including sections
        // that were not refreshed by this call.
        val secList = storedSectionsReaderUseCase.read(
            sectionDescriptors
        )
        Log.d("whoami", "SectionList rslt : $secList")
        secList
    }

    private suspend fun processConfig(
        configs: Map<String, ConfigDataSection>?,
        analyticsBundle: Bundle,
        ttl: Long,
    ) {
        val config = CdmsConfig(
            ttl = ttl
        )
        configSettingsUseCase.store(config)

        val sections: MutableMap<String, String> = mutableMapOf()
        val meta: MutableMap<String, ConfigSectionMeta> = mutableMapOf()
        // Example: {"a": version "3", ids null} gives sections {a=3} and empty meta, so only the
        // fetch runs.
        configs?.forEach { (key, value) ->
            if (!value.version.isNullOrEmpty()) {
                sections[key] = value.version
            }
            if (value.ids != null) {
                meta[key] = ConfigSectionMeta(
                    ids = value.ids
                )
            }
        }
        if (meta.isNotEmpty()) {
            storedSectionsMetaUseCase.save(meta)
        }
        // Configs built by processWithFallbackAndDebugConfigs have null versions, so they always
        // stop here without a fetch.
        if (sections.isEmpty()) {
            return
        }
        sectionsFetcherUseCase.loadSections(analyticsBundle, sections)

    }

    private suspend fun processWithFallbackAndDebugConfigs(
        pairTtlConfig: Pair<Long, SectionListImpl>?,
        analyticsBundle: Bundle,
    ) {
        pairTtlConfig?.let {
            Log.d("whoami_embedded", "pairTtlConfig != null is true")
            // Only ids are carried over, so processConfig stores the ttl and meta, and the
            // contents are saved directly below.
            val config = mutableMapOf<String, ConfigDataSection>()
            val conf = pairTtlConfig.second
            conf.getSectionsMap().forEach { (key, value) ->
                config[key] = ConfigDataSection(
                    version = null,
                    payload = null,
                    ids = value.meta.ids
                )
            }
            val ttl = pairTtlConfig.first
            processConfig(
                config,
                analyticsBundle,
                ttl
            )

            for ((key, value: SectionData) in conf.getSectionsMap()) {
                sectionsFetcherUseCase.saveSection(key, value.content)
            }
            Log.d("whoami_embedded", "from file parsed : $conf")
        }
    }
}
