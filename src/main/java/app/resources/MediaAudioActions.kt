/*
 * Records whether the media audio action is registered as a flag in default preferences.
 */
package app.resources

import app.config2.PrefsUtil

object MediaAudioActions {
	fun setAudioActionRegistered(registered: Boolean) {
		if (registered) {
			PrefsUtil.putDefaultPreference("MEDIA_AUDIO_ACTION", "MEDIA_AUDIO_ACTION")
		} else {
			PrefsUtil.removeDefaultPreference("MEDIA_AUDIO_ACTION")
		}
	}
}
