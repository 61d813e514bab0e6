package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.ui.viewmodel.ProviderState
import com.app.mlounge.ui.viewmodel.ProviderStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** channelFlow producer of a movie's streams from every provider (see [sendProviderStreams]). */
class MovieStreamsTask(
    private val repository: StreamRepository,
    private val providers: Set<*>,
    private val contentId: String,
    completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(producer: ProducerScope<Any?>) =
        producer.sendProviderStreams(providers) { repository.movieStreams(it, contentId) }
}

/** channelFlow producer of one episode's streams from every provider. */
class TvStreamsTask(
    private val repository: StreamRepository,
    private val providers: Set<*>,
    private val contentId: String,
    private val season: Int,
    private val episode: Int,
    completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(producer: ProducerScope<Any?>) =
        producer.sendProviderStreams(providers) { repository.tvStreams(it, contentId, season, episode) }
}

/**
 * Merged IO lambdas of the repository, selected by [bodyId]. Id 4 resolves an Eporner video
 * into its source groups.
 */
class ResolveTask(
    @JvmField val repository: StreamRepository,
    @JvmField val contentId: String,
    completion: Continuation<*>?,
    @JvmField val bodyId: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (bodyId) {
        4 -> repository.resolveEporner(contentId)
        else -> error("ResolveTask has no body $bodyId")
    }
}

/**
 * Sends every provider's SEARCHING status in set order, then asks all providers at once on
 * Dispatchers.IO. Each sends its streams and then DONE with their count, or FAILED when its call
 * throws; one provider failing does not stop the others.
 */
internal suspend fun ProducerScope<Any?>.sendProviderStreams(
    providers: Set<*>,
    fetch: (String) -> List<ChqStream>,
) {
    val names = providers.map { it.toString() }
    for (name in names) send(ProviderStatus(name, ProviderState.SEARCHING, 0))
    for (name in names) launch {
        val found = try {
            withContext(Dispatchers.IO) { fetch(name) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        found?.forEach { send(it) }
        send(ProviderStatus(name, if (found == null) ProviderState.FAILED else ProviderState.DONE, found?.size ?: 0))
    }
}
