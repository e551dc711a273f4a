// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk

import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking

private fun contentKey(name: String) = "sdk:config:section:$name:content"
private fun versionKey(name: String) = "sdk:config:section:$name:version"
private fun metaKey(name: String) = "sdk:config:section:$name:meta"

internal class ConfigSettingsUseCase(private val storage: KeyValueStorage) {
    fun store(config: CdmsConfig) = storage.putString("sdk:config:ttl", config.ttl.toString())
}

/** Asks the backend which sections changed; holds the config token and renews it once expired. */
internal class ConfigDataLoaderUseCase(private val backend: Backend) {
    private var token: ConfigTokenResponse? = null

    @Synchronized
    fun token(): String {
        val current = token
        if (current != null && !current.isExpired()) {
            return current.token
        }
        val fresh = Gson().fromJson(backend.configToken(), ConfigTokenResponse::class.java)
        token = fresh
        return fresh.token
    }

    fun load(params: Map<String, String>, bundle: Bundle, currentVersions: Map<String, String>): ConfigDataResponse? =
        try {
            val answer = JsonParser.parseString(backend.config(token(), currentVersions)).asJsonObject
            val type = object : TypeToken<Map<String, ConfigDataSection>>() {}.type
            ConfigDataResponse(Gson().fromJson(answer.get("configs"), type), answer.get("ttl").asLong)
        } catch (e: Exception) {
            Log.w("ConfigDataLoader", "no config from the backend", e)
            null
        }
}

internal class SectionsFetcherUseCase(
    private val backend: Backend,
    private val loader: ConfigDataLoaderUseCase,
    private val storage: KeyValueStorage,
) {
    fun loadSections(bundle: Bundle, sections: Map<String, String>) {
        for ((name, version) in sections) {
            try {
                saveSection(name, backend.section(loader.token(), name, version))
                storage.putString(versionKey(name), version)
            } catch (e: Exception) {
                Log.w("SectionsFetcher", "section $name not loaded", e)
            }
        }
    }

    fun saveSection(name: String, content: String) = storage.putString(contentKey(name), content)
}

internal class StoredSectionsVersionUseCase(private val storage: KeyValueStorage) {
    fun load(descriptors: List<SectionDescriptor>): Map<String, String> =
        descriptors.associate { it.name to storage.getString(versionKey(it.name), "") }.filterValues { it.isNotEmpty() }
}

internal class StoredSectionsMetaUseCase(private val storage: KeyValueStorage) {
    fun save(meta: Map<String, ConfigSectionMeta>) =
        meta.forEach { (name, value) -> storage.putString(metaKey(name), Gson().toJson(value)) }
}

internal class StoredSectionsReaderUseCase(private val storage: KeyValueStorage) {
    fun read(descriptors: List<SectionDescriptor>): SectionListImpl {
        val sections = mutableMapOf<String, SectionData>()
        for (descriptor in descriptors) {
            val content = storage.getString(contentKey(descriptor.name), "")
            if (content.isEmpty()) continue
            val meta = storage.getString(metaKey(descriptor.name), "")
            sections[descriptor.name] = SectionData(
                if (meta.isEmpty()) ConfigSectionMeta(emptyList()) else Gson().fromJson(meta, ConfigSectionMeta::class.java),
                content
            )
        }
        return SectionListImpl(sections)
    }
}

/** Reads a whole config ({"ttl": .., "sections": {name: {"ids": [..], "content": ..}}}); null if there is none. */
internal class SectionListMaker {
    fun getFromConfig(json: String): Pair<Long, SectionListImpl>? = try {
        val config = JsonParser.parseString(json).asJsonObject
        val sections = config.getAsJsonObject("sections").entrySet().associate { (name, value) ->
            val section = value.asJsonObject
            val ids: List<String> = section.getAsJsonArray("ids")?.map(JsonElement::getAsString) ?: emptyList()
            val content = section.get("content")
            name to SectionData(ConfigSectionMeta(ids), if (content.isJsonPrimitive) content.asString else content.toString())
        }
        Pair(config.get("ttl").asLong, SectionListImpl(sections))
    } catch (e: Exception) {
        null
    }
}

/** How the SDK entry runs the config load when the app creates it. */
internal object RemoteConfig {
    @JvmField
    val DESCRIPTORS = listOf(SectionDescriptor("whoami"), SectionDescriptor("bypass"))

    @JvmStatic
    fun fetcher(storage: KeyValueStorage, backend: Backend): ConfigFetcherUseCase {
        val loader = ConfigDataLoaderUseCase(backend)
        return ConfigFetcherUseCase(
            ConfigSettingsUseCase(storage), loader, SectionsFetcherUseCase(backend, loader, storage),
            StoredSectionsVersionUseCase(storage), StoredSectionsMetaUseCase(storage),
            StoredSectionsReaderUseCase(storage), DebugEmbeddedConfigFetcherUseCase(storage), SectionListMaker()
        )
    }

    @JvmStatic
    fun load(fetcher: ConfigFetcherUseCase, params: Map<String, String>): SectionListImpl =
        runBlocking { fetcher.load(params, DESCRIPTORS) }
}
