/*
 * Draws each decodable image path of the list onto its own PdfDocument page, sized to the image.
 * The document is left open for the caller.
 */
package ui.cameraexpert

import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Writes each picked photo of [attachments] as one page of [pdfDocument], the page the size of
 * the photo; the empty add tile and files that do not decode are skipped.
 */
class PdfPageWriter(
    private val attachments: ArrayList<*>,
    private val pdfDocument: PdfDocument,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only written pages are counted, so skipped entries leave no gap: a good path, an empty
        // entry and a good path give pages 1 and 2.
        var pageNumber = 1
        for (item in attachments) {
            val path = item as String
            if (TextUtils.isEmpty(path)) continue
            val bitmap = BitmapFactory.decodeFile(path) ?: continue
            val page = pdfDocument.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, pageNumber++).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdfDocument.finishPage(page)
            // Recycled once finishPage has recorded the page, so only one full-size bitmap is held
            // at a time.
            bitmap.recycle()
        }
    }
}
