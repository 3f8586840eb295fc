/*
 * Gives view models a loading flag, a loading-state flow and a wrapper that runs a suspend call on
 * a dispatcher and turns its outcome into a NetWrapper. initData and loadingFinish switch
 * isLoading on and off, and safeApi sends the call to safeApiCall on Dispatchers.IO.
 */
package com.leaf.mxnetlib.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    val scope get() = viewModelScope

    val isLoading = MutableLiveData(false)

    /**
     * Starts as LOADING, and nothing in this class moves it to SUCCESS or ERROR.
     */
    val loadingState = MutableStateFlow(LoadingState.LOADING)


    open fun initData(){
        // postValue can be called off the main thread, and the new value reaches observers later
        // on the main thread.
        isLoading.postValue(true)
    }

    open fun loadingFinish(){
        isLoading.postValue(false)
    }

    /**
     * 当前界面没进行网络请求，赋假数据
     */
    @Throws(InterruptedException::class)
    open fun fakeData() {

    }

    open suspend fun <T> safeApi(apiCall: suspend () -> T): NetWrapper<T> {
        return safeApiCall(Dispatchers.IO, apiCall)
    }

    open suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): NetWrapper<T> {
        // The value of the try or catch branch is the result, so no exception escapes to the
        // caller.
        return withContext(dispatcher) {
            try {
                NetWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // IOException becomes NetworkError with no code; HttpException keeps its status
                // code and error body text; anything else becomes GenericError with a null code.
                when (throwable) {
                    is IOException -> NetWrapper.NetworkError(throwable.localizedMessage)
                    is HttpException -> {
                        val code = throwable.code()
                        // Null when there is no response or no error body.
                        val errorBody = throwable.response()?.errorBody()?.string()
                        NetWrapper.GenericError(code, throwable.localizedMessage, errorBody)
                    }
                    else -> NetWrapper.GenericError(null, throwable.localizedMessage)
                }
            }
        }
    }
}
