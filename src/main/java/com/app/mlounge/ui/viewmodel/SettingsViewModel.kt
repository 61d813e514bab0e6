package com.app.mlounge.ui.viewmodel

import android.content.Context
import androidx.compose.animation.core.c1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
import com.app.mlounge.util.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The searches typed on the settings screen, newest last. */
class SearchHistoryUseCase {
    val queries = MutableStateFlow<List<String>>(emptyList())

    fun clear() {
        queries.value = emptyList()
    }
}

/** The settings the view model writes, in the CPS form c1 calls them with. */
class SettingsPreferences(context: Context) {
    val context: Context = context.applicationContext

    /** Stores START_PAGE. */
    fun setIndex(index: Int, cont: Continuation<Any?>): Any? =
        (suspend { DataStoreProvider.getDataStore(context).edit { it[PrefKeys.START_PAGE] = index } })
            .startCoroutineUninterceptedOrReturn(cont)

    /** Stores AUTO_LOAD_SUBTITLES. */
    fun setEnabled(enabled: Boolean, cont: Continuation<Any?>): Any? =
        (suspend { DataStoreProvider.getDataStore(context).edit { it[PrefKeys.AUTO_LOAD_SUBTITLES] = enabled } })
            .startCoroutineUninterceptedOrReturn(cont)
}

/** The settings screen: its search text, the chosen item, and the reset of both and the stored settings. */
class SettingsViewModel(context: Context) : ViewModel() {
    val useCase = SearchHistoryUseCase()
    val preferences = SettingsPreferences(context)
    val text = MutableStateFlow("")
    val selection = MutableStateFlow<ContentItem?>(null)

    /** A failed reset is only logged: the screen stays, with its text and selection. */
    private val onFailure = CoroutineExceptionHandler { _, e -> Logger.warn("SettingsVM", "Reset failed: $e") }

    /** Resets to the defaults (c1 body 19); text and selection clear only when every write succeeded. */
    fun reset() {
        viewModelScope.launch(onFailure, block = c1(this, null, 19) as suspend CoroutineScope.() -> Unit)
    }
}
