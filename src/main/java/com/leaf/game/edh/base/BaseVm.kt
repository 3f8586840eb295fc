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
     * cleared. The call may be given as apiCall or under one of its other names (action, block,
     * call, api, service, request); the success callback as onSucceed or success, onSuccess,
     * succeed, onResult, data; the failure callback as requestFail or onError, errorFilter,
     * onErrorCall. Success passes res.data, failure passes res.xmsg. With showLoading false the
     * request leaves loadingState as it is.
     */
    fun <T> request(
        apiCall: (suspend () -> ResWrapper<T>)? = null,
        requestFail: ((String) -> Unit)? = null,
        isGoLogin: Boolean = true,
        scope: CoroutineScope? = null,
        action: (suspend () -> ResWrapper<T>)? = null,
        block: (suspend () -> ResWrapper<T>)? = null,
        call: (suspend () -> ResWrapper<T>)? = null,
        api: (suspend () -> ResWrapper<T>)? = null,
        service: (suspend () -> ResWrapper<T>)? = null,
        request: (suspend () -> ResWrapper<T>)? = null,
        showLoading: Boolean = true,
        onError: ((String) -> Unit)? = null,
        errorFilter: ((String) -> Unit)? = null,
        onErrorCall: ((String) -> Unit)? = null,
        success: ((T?) -> Unit)? = null,
        onSuccess: ((T?) -> Unit)? = null,
        succeed: ((T?) -> Unit)? = null,
        onResult: ((T?) -> Unit)? = null,
        data: ((T?) -> Unit)? = null,
        onSucceed: ((T?) -> Unit)? = null
    ) {
        val netCall = (apiCall ?: action ?: block ?: call ?: api ?: service ?: request)!!
        val onFail = requestFail ?: onError ?: errorFilter ?: onErrorCall ?: {}
        val onOk = onSucceed ?: success ?: onSuccess ?: succeed ?: onResult ?: data ?: {}
        (scope ?: viewModelScope).launch {
            val res: ResWrapper<T> = safeRes(netCall)
            if (res.valid(isGoLogin)) {
                // The loading state is set before the callback is dispatched, so the callback
                // already sees SUCCESS.
                if (showLoading) loadingState.value = LoadingState.SUCCESS
                withContext(Dispatchers.Main) {
                    launch {
                        onOk(res.data)
                    }
                }
            } else {
                if (showLoading) loadingState.value = LoadingState.ERROR
                withContext(Dispatchers.Main) {
                    launch {
                        onFail(res.xmsg.orEmpty())
                    }
                }
            }
        }
    }
}
