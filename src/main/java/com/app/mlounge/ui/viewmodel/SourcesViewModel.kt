package com.app.mlounge.ui.viewmodel

import androidx.compose.animation.core.c1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.repository.StreamRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where one provider's stream search stands. */
enum class ProviderState { SEARCHING, DONE, FAILED }

/** One provider's search status; [count] is the number of streams it gave. */
data class ProviderStatus(val name: String, val state: ProviderState, val count: Int)

/**
 * The playable sources of one title. Creating it starts c1 body 21, which loads them by
 * [contentType] ("movie", "tv", "anime", "adult") into [streams] and [providerStatuses].
 */
class SourcesViewModel(
    @JvmField val contentType: String,
    @JvmField val contentId: String,
    @JvmField val season: Int,
    @JvmField val episode: Int,
    @JvmField val repository: StreamRepository,
) : ViewModel() {
    /** ChqStreams found so far. Typed List<Any?> because body 21 empties it with emptyList<Any?>(). */
    val streams = MutableStateFlow<List<Any?>>(emptyList())

    /** One ProviderStatus per provider, in provider order. */
    val providerStatuses = MutableStateFlow<List<Any?>>(emptyList())

    /** True while body 21 runs. */
    val isLoading = MutableStateFlow(false)

    /** The providers asked for this title. */
    val providers = MutableStateFlow<List<*>>(emptyList<String>())

    init {
        viewModelScope.launch(block = c1(this, null, 21) as suspend CoroutineScope.() -> Unit)
    }

    // A status takes its provider's place in the list (a new provider goes last); anything else
    // is a stream and is appended.
    private fun publish(item: Any?) {
        if (item !is ProviderStatus) {
            streams.value += item
            return
        }
        val list = providerStatuses.value.toMutableList()
        val index = list.indexOfFirst { (it as ProviderStatus).name == item.name }
        if (index < 0) list.add(item) else list[index] = item
        providerStatuses.value = list
    }

    /** Body 21's steps; the suspending ones take body 21 as their continuation. */
    companion object {
        fun setProviders(vm: SourcesViewModel, providers: List<*>) {
            vm.providers.value = providers
        }

        /** The provider set, read on Dispatchers.IO. */
        fun loadProviders(vm: SourcesViewModel, cont: Continuation<Any?>): Any? =
            cps(cont) { withContext(Dispatchers.IO) { vm.repository.providers() } }

        /** Publishes every stream and status the producer sends, until it is done. */
        fun collectStreams(vm: SourcesViewModel, flow: Flow<Any?>, cont: Continuation<Any?>): Any? =
            cps(cont) { flow.collect { vm.publish(it) } }

        /** Anime titles have one source list of their own, published with one "Anime" status. */
        fun loadAnimeSources(vm: SourcesViewModel, cont: Continuation<Any?>): Any? = cps(cont) {
            vm.providerStatuses.value = listOf(ProviderStatus("Anime", ProviderState.SEARCHING, 0))
            vm.streams.value = withContext(Dispatchers.IO) { vm.repository.animeStreams(vm.contentId) }
            vm.providerStatuses.value = listOf(ProviderStatus("Anime", ProviderState.DONE, vm.streams.value.size))
        }

        private fun cps(cont: Continuation<Any?>, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(cont)
    }
}
