/*
 * Builds a read-only view of each saved form result inside the container. For every result with a
 * form, it makes two domain copies and narrows one to the element and detail ids from
 * elementDao.privaRa through the filter classes. It hands that narrowed copy to a nested
 * FormElementRenderer, which draws into a fresh vertical row. Each row gets a click listener bound
 * to the same copy, and grey dividers separate consecutive rows.
 */
package app.formbuilder.ui

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import coroutine.CoroutineLauncher
import app.detail.lambdas.FilterClickListener
import app.formbuilder.mapper.toFormDomain
import app.ui.DensityUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import id.fendador.miterio.R

/**
 * Adds a row per form result to the container, with a divider between rows; the row's
 * elements are limited to those listed in the element's source data.
 */
class FormResultRenderer(
    private val forms: List<FormBuilderResultDao>,
    private val renderer: FormElementRenderer,
    private val elementDao: ElementDomainDao,
    private val container: LinearLayout
) {
    suspend fun run() {
        var i = 0
        val n = forms.size
        // An indexed loop keeps i available for the divider test below.
        while (i < n) {
            val result = forms[i]
            val context = renderer.context
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the full width and
            // fits the height of its content.
            val updatedButton = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -2)
                orientation = LinearLayout.VERTICAL
            }
            FormWidgetUtils.applyMarginsWithDefaults(
                updatedButton, 0, 0, 0, DensityUtils.dp(ValdevelApp.application.resources.getInteger(R.integer.integer_4)), 7
            )
            val form = result.form

            if (form != null) {
                // The same form is converted twice: formDomain stays complete as the filter
                // source, while filteredFormDomain receives the narrowed lists and is the copy
                // that gets rendered.
                val formDomain = form.toFormDomain()
                formDomain.formResultId = result.formResultId
                val filteredFormDomain = form.toFormDomain()
                filteredFormDomain.formResultId = result.formResultId
                // When privaRa is null, no filtering happens and the row shows every element from
                // the conversion.
                elementDao.privaRa?.let { sourceData ->
                    val elementIds = ArrayList<Int>(sourceData.elements.size)
                    sourceData.elements.forEach { e -> elementIds += e.id }
                    // An empty id list skips the filter, so the copy keeps all its elements
                    // instead of being emptied.
                    if (elementIds.isNotEmpty()) {
                        CoroutineLauncher.launch { FormElementsFilter(filteredFormDomain, formDomain, elementIds).run() }
                    }
                    val detailIds = ArrayList<Int>(sourceData.elementDetails.size)
                    sourceData.elementDetails.forEach { d -> detailIds += d.id }
                    if (detailIds.isNotEmpty()) {
                        CoroutineLauncher.launch { FormElementDetailsFilter(filteredFormDomain, formDomain, detailIds).run() }
                    }
                }
                val nestedRenderer = FormElementRenderer(
                    context = ValdevelApp.application,
                    fragment = renderer.fragment,
                    container = updatedButton,
                    formDao = filteredFormDomain,
                    mode = 0,
                    parentIndex = 0,
                    readOnly = true,
                    scrollView = null,
                    observeResult = ElementCallback.formListener,
                    customElement = NoopElementCallback.noop,
                    hourElementResult = ElementCallback.elementListener,
                    addGroup = ElementCallbacks.firstElementAction,
                    selectedFile = ElementCallbacks.formAction,
                    onLocationDialogButtonClick = NoOpAction.noOpFirst,
                    onAddGroupButtonClick = ElementCallbacks.secondElementAction,
                    onRefreshButtonClick = ElementCallbacks.thirdElementAction,
                    onDownloadPdf = ElementCallbacks.fourthElementAction,
                    onFinished = FormEditLambda(renderer, elementDao, filteredFormDomain),
                    onElementChanged = ElementCallbacks.elementFallbackAction,
                    isPreviewForm = false
                )
                // render is called right after the launches above; nothing in this method waits
                // for the filter work to finish.
                nestedRenderer.render()
                updatedButton.setOnClickListener(
                    FilterClickListener(renderer, elementDao, filteredFormDomain, 5)
                )
                container.addView(updatedButton)
                // Adds a divider after every index except the last. With three forms, dividers
                // follow indices 0 and 1 only, and a single form gets none.
                if (i < forms.size - 1 && forms.size > 1) {
                    val dividerContext = renderer.context
                    val divider = View(dividerContext).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            -1,
                            DensityUtils.dp(ValdevelApp.application.resources.getInteger(R.integer.integer_1))
                        )
                        setBackgroundColor(ContextCompat.getColor(dividerContext, R.color.grey_3))
                    }
                    container.addView(divider)
                }
            }
            // Results whose form is null are skipped, with no row and no divider.
            i++
        }
    }
}
