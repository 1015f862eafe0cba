package com.valdevel.component_base_network.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Session check shared by every screen (one instance, a Koin singleton). The network layer posts
 * true to [authHolder] when the server refuses the session (HTTP 401); each BaseAppFragment
 * observes it and, on true, sets it back to false, clears the session and hands the user back to
 * the app's start (installer_app).
 */
class CheckAuthViewModel : ViewModel() {

    /** true once the session has expired. */
    val authHolder = MutableLiveData<Boolean>()
}
