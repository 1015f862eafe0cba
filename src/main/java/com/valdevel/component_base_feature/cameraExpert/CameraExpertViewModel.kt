/*
 * Keeps the attachment paths and the selected index in SavedStateHandle-backed LiveData, so both
 * survive process recreation. The read-only aliases point at the same objects as the mutable
 * fields. getAttachmentList creates an empty list on demand, and updateSelectedAttachment edits
 * the entry at the selected index.
 */
package com.valdevel.component_base_feature.cameraExpert

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import kotlin.coroutines.CoroutineContext

class CameraExpertViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    @JvmField val attachments: MutableLiveData<ArrayList<String>> = savedStateHandle.getLiveData("attachments")
    @JvmField val attachmentsState: LiveData<ArrayList<String>> = attachments

    @JvmField val selectedFilePosition: MutableLiveData<Int> = savedStateHandle.getLiveData("selectedFilePosition")

    val selectedFilePositionState: LiveData<Int> = selectedFilePosition

    override fun provideContext(): CoroutineContext {
        return CoroutineContexts().defaultContext
    }

    /**
     * Returns the live ArrayList itself, so callers that add to it change the stored state
     * directly.
     */
    fun getAttachmentList(): ArrayList<String> {
        if (attachmentsState.value == null) {
            attachments.value = ArrayList()
        }
        return attachmentsState.value!!
    }

    /**
     * Returns false when there is no usable selection. Otherwise an empty URL removes the entry:
     * [a,b,c] with selection 1 becomes [a,c]. A non-empty URL overwrites that entry.
     */
    fun updateSelectedAttachment(fileUrl: String): Boolean {
        val selectedPosition = selectedFilePositionState.value ?: -1
        // A position equal to or past the count is treated as no valid selection.
        return if (selectedPosition == -1 || selectedPosition >= getAttachmentList().count())
            false
        else {
            if (TextUtils.isEmpty(fileUrl)) {
                attachments.value!!.removeAt(selectedPosition)
            } else {
                attachments.value!![selectedPosition] = fileUrl
            }

            // Cleared only on success; a rejected update leaves the selection unchanged.
            selectedFilePosition.value = -1
            true
        }
    }
}
