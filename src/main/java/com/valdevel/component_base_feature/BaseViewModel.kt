package com.valdevel.component_base_feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), KoinComponent {

    abstract fun provideContext(): CoroutineContext

    fun launchSafe(action: suspend () -> Unit) {

        val dispatcher = provideContext()

        viewModelScope.launch(dispatcher) {
            action()
        }
    }
}
