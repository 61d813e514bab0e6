/*
 * Runs ContentViewModel's background jobs, picking the body by bodyId; only id 1 does work, and
 * any other id returns at once. Body 1 fetches page index on the IO dispatcher and swaps the
 * parsed items into vm.content in one assignment.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.ApiClient
import com.app.mlounge.util.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/** ContentViewModel's jobs, selected by [bodyId]. */
class ContentLoadTask(
    private val vm: ContentViewModel,
    private val index: Int,
    completion: Continuation<*>?,
    id: Int
) : suspend (CoroutineScope) -> Unit {
    @JvmField
    val bodyId: Int = id

    override suspend fun invoke(scope: CoroutineScope) {
        when (bodyId) {
            // Page [index] from the API into vm.content. A failed load keeps the old content.
            1 -> try {
                vm.content.value = withContext(Dispatchers.IO) {
                    val array = JSONArray(ApiClient.getText(vm.context, "content/$index.json"))
                    List(array.length()) {
                        val item = array.getJSONObject(it)
                        // A missing id or title throws JSONException, so the whole page is
                        // dropped.
                        ContentItem(item.getLong("id"), item.getString("title"))
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops; only other failures are
                // logged.
                if (e is CancellationException) throw e
                Logger.error("ContentVM", "Cannot load content page $index", e)
            }
        }
    }
}
