package app.detail.lambdas

import usecase.ApiClient2
import android.os.Environment
import app.text.StringUtils
import com.valdevel.core.ValdevelApp
import java.io.File
import ticket.TicketRepository
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success

/**
 * Suspend block that loads the PDF for one ticket content, saves it and reports the outcome only
 * through requestPdfLiveData.
 */
class DetailMyRequestSuspendLambda(
    val viewModel: DetailMyRequestViewModel,
    val originalIdTicket: Int,
    val idContent: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val viewModel = this.viewModel
        // Loading is posted before the call so observers see it even if the request fails.
        StringUtils.showLoading(viewModel.requestPdfLiveData)
        // Throws ClassCastException unless requestUseCase is an ApiClient2 whose repository is
        // a TicketRepository.
        val responseResult = ((viewModel.requestUseCase as ApiClient2).repository as TicketRepository).printTicketPreview(originalIdTicket, idContent)
        if (responseResult is Success) {
            // The preview is stored as the first commit's requestPdf stores it (DownloadPdfLambda: the app's folder in
            // Downloads, named by time and form result id); its path is what requestPdfLiveData's observers read.
            try {
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ValdevelApp.application.getString(app.res2.StringRes.app_name))
                folder.mkdirs()
                val saved = File(folder, "${System.currentTimeMillis()}$idContent.pdf").apply { writeBytes(responseResult.data as ByteArray) }
                viewModel.requestPdfLiveData.postValue(ValueHolder(saved.path))
            } catch (e: Exception) {
                viewModel.requestPdfLiveData.postValue(ErrorEvent(e))
            }
        }
        if (responseResult is Failure) {
            viewModel.requestPdfLiveData.postValue(ErrorEvent(responseResult.httpError.throwable))
        }
        if (responseResult is NoConnection) {
            StringUtils.showNoConnection(viewModel.requestPdfLiveData)
        }
    }
}
