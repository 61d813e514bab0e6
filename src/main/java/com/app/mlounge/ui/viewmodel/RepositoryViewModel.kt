package com.app.mlounge.ui.viewmodel

import androidx.compose.animation.core.c1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.dao.SqlWatchHistoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The watch history as the history screen sees it. */
class HistoryRepository(@JvmField val dao: SqlWatchHistoryDao)

/** The history screen's model. */
class RepositoryViewModel(@JvmField val repository: HistoryRepository) : ViewModel() {
    /** Empties watch_history in one write transaction (c1 body 20): no video offers to resume after it. */
    fun clear() {
        viewModelScope.launch(block = c1(this, null, 20) as suspend CoroutineScope.() -> Unit)
    }
}
