/*
 * Update a LiveData-held list and publish the result by posting it from an RxJava observable
 * observed on the Android main thread. Null receivers or null data do nothing.
 */
package com.leaf.mxnetlib.ext

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

fun <T> MutableLiveData<MutableList<T>>?.listClearAndNotify() {
    if(this==null) {
        return
    }
    (ArrayList<T>()).apply {
        Observable.just(this).observeOn(AndroidSchedulers.mainThread())
            .subscribe { this@listClearAndNotify.postValue(it) }
    }
}

fun <T> MutableLiveData<MutableList<T>>?.listAddAndNotify(data: List<T>?) {
    if((data)==null) {
        return
    }

    if(this!=null) {
        this.value?.let { list ->
            list.addAll(data.toMutableList())
            Observable.just(list).observeOn(AndroidSchedulers.mainThread())
                .subscribe { this@listAddAndNotify.postValue(it) }
        }
    }
}

fun <T> MutableLiveData<MutableList<T>>?.listAddAndNotify(data: T?) {
    if((data)==null) {
        return
    }

    if(this!=null) {
        this.value?.let { list ->
            list.add(data)
            // Posts a copy here, unlike the list overload, which posts the mutated instance.
            Observable.just(list.toMutableList()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { this@listAddAndNotify.postValue(it) }
        }
    }
}

fun <T> MutableLiveData<MutableList<T>>?.listReplaceAndNotify(data: List<T>?) {
    this?.let { vm ->
        data?.let {
            // Replaces rather than appends: the old list is dropped for a copy of data.
            Observable.just(it.toMutableList()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { vm.postValue(it) }
        }
    }
}
