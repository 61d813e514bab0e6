package com.app.mlounge.ui.viewmodel

import android.content.Context
import androidx.compose.animation.core.c1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** One entry of a content page. */
data class ContentItem(val id: Long, val title: String)

/** Holds the content of one page of the app's API (content/{index}.json). */
class ContentViewModel(context: Context) : ViewModel() {
    val context: Context = context.applicationContext

    /** The items of the page loaded last; empty until a load succeeds. */
    val content = MutableStateFlow<List<ContentItem>>(emptyList())

    /** Loads page [index] (c1 body 17, which runs ContentLoadTask #1). */
    fun load(index: Int) {
        viewModelScope.launch(block = c1(this, index, null, 17) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads the page stored as START_PAGE (0 when unset). */
    fun loadStartPage() {
        viewModelScope.launch { load(DataStoreProvider.getDataStore(context).b().first()[PrefKeys.START_PAGE] ?: 0) }
    }
}
