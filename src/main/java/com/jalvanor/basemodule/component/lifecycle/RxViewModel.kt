/*
 * ViewModel that collects Rx subscriptions and disposes of all of them when the ViewModel is
 * cleared, so streams stop delivering after the owner is gone.
 */
package com.jalvanor.basemodule.component.lifecycle

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun addDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
