package com.leaf.game.edh.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.mxnetlib.api.BaseViewModel
import com.leaf.mxnetlib.api.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseVm : BaseViewModel() {

    /**
     * Any failure is passed through safeApi and parseNetResult, so callers receive a ResWrapper
     * instead of an exception.
     */
    suspend fun <O> safeRes(apiCall: suspend () -> ResWrapper<O>): ResWrapper<O> {
        val netRes = safeApi {
            apiCall()
        }
        return ResWrapper.parseNetResult(netRes)
    }

    @Composable
    fun isApiLoaded() = loadingState.collectAsState().value == LoadingState.SUCCESS

    /**
     * Without a scope, the request runs in viewModelScope and is cancelled when the view model is
     * cleared.
     */
    fun <T> request(
        apiCall: suspend () -> ResWrapper<T>,
        onError: (String) -> Unit = {},
        isGoLogin: Boolean = true,
        scope: CoroutineScope? = null,
        onSucceed: (T) -> Unit
    ) {
        (scope ?: viewModelScope).launch {
            val res: ResWrapper<T> = safeRes(apiCall)
            if (res.valid(isGoLogin)) {
                // The loading state is set before the callback is dispatched, so the callback
                // already sees SUCCESS.
                loadingState.value = LoadingState.SUCCESS
                withContext(Dispatchers.Main) {
                    launch {
                        onSucceed(res.data)
                    }
                }
            } else {
                loadingState.value = LoadingState.ERROR
                withContext(Dispatchers.Main) {
                    launch {
                        onError(res.xmsg)
                    }
                }
            }
        }
    }
}
