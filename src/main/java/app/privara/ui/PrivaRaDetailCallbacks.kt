/*
 * Per-element handlers that PrivaRaDetailSetup hands to FormController, with index choosing the
 * behaviour listed below; every branch acts through the fragment. The two attachment preview paths
 * read a stored token and decrypt it with StringUtils. They pass "CTL-BEARER" plus the result as
 * the last argument of showMediaPreview, or an empty string when no token is stored or decryption
 * yields nothing.
 */
package app.privara.ui

import android.text.TextUtils
import callbacks.FallbackAction
import app.config2.PrefsUtil
import app.text.StringUtils
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment
import com.valdevel.feature_smartgov_lite.R

/**
 * Element callbacks of PrivaRaDetailFragment, selected by index:
 *   0 → preview of the default value
 *   1 → download of the attachment template
 *   2 → preview of the attachment
 *   else → navigation to the sumber data screen
 */
class PrivaRaDetailCallbacks(
	private val fragment: PrivaRaDetailFragment,
	private val index: Int
) : Function1<ElementDomainDao?, Unit> {

	override fun invoke(p1: ElementDomainDao?) {
		// Shared by both token paths; stays null unless a non-empty token is stored.
		var decrypted: String? = null
		when (index) {
			0 -> {
				if (p1 != null) {
					val defaultValue = p1.defaultValue
					if (defaultValue != null) {
						fragment.showMediaPreview(
							defaultValue, null, 0,
							NoopUnitCallback.defaultValueFirst,
							NoopUnitCallback.defaultValueSecond,
							null
						)
					}
				}
			}
			1 -> {
				// Branches 1 and 2 assert a non-null element, so a null argument throws
				// NullPointerException here, whereas branch 0 simply ignores null.
				val attachment = p1!!.attachmentDomainDao
				if (attachment != null) {
					val title = fragment.getString(R.string.template) + " " + attachment.nameJenisLampiran
					fragment.setDownloadRequest(attachment.templateFilePath, title, null, null)
				}
			}
			2 -> {
				val attachment = p1!!.attachmentDomainDao
				if (attachment != null) {
					val filePath = attachment.filePath
					// A send status of 1 previews the stored path with third argument 0 and the
					// two no-op callbacks; any other status falls through to the path checks
					// below.
					if (attachment.sendStatus == 1) {
						val bearerToken = PrefsUtil.getPreference("5v4629NQhg")
						if (!TextUtils.isEmpty(bearerToken)) {
							decrypted = StringUtils.decrypt(bearerToken!!, false)
						}
						fragment.showMediaPreview(
							filePath, filePath, 0,
							NoopUnitCallback.sentAttachmentFirst,
							NoopUnitCallback.sentAttachmentSecond,
							if (!TextUtils.isEmpty(decrypted)) "CTL-BEARER $decrypted" else ""
						)
					} else if (TextUtils.isEmpty(filePath)) {
						// A null or empty path has nothing to preview, so capture starts instead.
						fragment.captureImage()
					} else if (!filePath!!.startsWith("/", false)) {
						// Only local (absolute) paths are previewed
						fragment.captureImage()
					} else {
						// Index 0 of PrivaRaDetailSetup calls captureImage.
						val onFirst = PrivaRaDetailSetup(fragment, 0)
						val onSecond = FallbackAction(9, p1, fragment)
						val bearerToken = PrefsUtil.getPreference("5v4629NQhg")
						if (!TextUtils.isEmpty(bearerToken)) {
							decrypted = StringUtils.decrypt(bearerToken!!, false)
						}
						// Unlike the sent case, this passes 1 as the third argument and live
						// callbacks in place of the no-ops.
						fragment.showMediaPreview(
							filePath, filePath, 1,
							onFirst,
							onSecond,
							if (!TextUtils.isEmpty(decrypted)) "CTL-BEARER $decrypted" else ""
						)
					}
				}
			}
			else -> {
				// The element, which may be null here, is stored as JSON by PrivaRaNavigator
				// before it navigates.
				PrivaRaNavigator.navigateToPrivaRa(fragment, p1)
			}
		}
	}
}
