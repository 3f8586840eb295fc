/*
 * Update a state flow of lists by copying the current list, editing the copy and emitting it.
 * Without a scope the caller blocks until done; with one the edit runs in a launched coroutine.
 */
package com.leaf.mxnetlib.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 列表数据处理器
 */
fun <T> MutableStateFlow<MutableList<T>>?.listChangeAndNotify(scope: CoroutineScope?, data: (MutableList<T>)->Unit = { }) {
    this?.apply {
        if (scope==null) {
            runBlocking {
                mutableListOf<T>().apply {
                    this@listChangeAndNotify.firstOrNull()?.let {
                        addAll(it)
                        data(this)
                        // StateFlow skips values equal to the current one, so an edit that changes
                        // nothing emits nothing.
                        this@listChangeAndNotify.tryEmit(this)
                    }
                }
            }
        } else {
            val listN = mutableListOf<T>()
            scope.launch {
                listN.apply {
                    this@listChangeAndNotify.firstOrNull()?.let {
                        addAll(it)
                        data(this)
                        this@listChangeAndNotify.tryEmit(this)
                    }
                }
            }
        }
    }
}

/**
 * Null data empties the list; a null receiver makes the assignment do nothing.
 */
fun <T> MutableStateFlow<MutableList<T>>?.listReplaceAndNotify(scope: CoroutineScope?, data: List<T>?) {
    (data?: mutableListOf()).let { d ->
        this?.value = d.toMutableList()
    }
}
