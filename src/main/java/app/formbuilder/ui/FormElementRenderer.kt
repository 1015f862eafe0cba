/*
 * Builds and keeps up the Android views of a form-builder form inside container. render clears the
 * container and hands drawing to FormLayoutCoroutine, while single elements are redrawn in place
 * by finding their box through the FormWidgetUtils layout tag, so those tags are what link
 * formDao's elements to their views. The form model is shared and changed in place: updateElement
 * and updateWidgetItem edit formDao's lists and then redraw. Screen callbacks arrive untyped and
 * are invoked through casts, so a callback of the wrong shape is silently skipped. The same class
 * also draws data-source lists (showDataSourceList, updatePrivaRa, filterList) and centres
 * location maps.
 */
package app.formbuilder.ui

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import usecase.getPrivaRa
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/** The form controller's other name (the coroutines and listeners of the form builder call it so). */
typealias FormController = FormElementRenderer

/**
 * Draws a form-builder form into [container]: for each element a layout tagged
 * FormWidgetUtils.layoutKey holding its title (titleKey, "*" when required) and its input (viewKey;
 * radio buttons and check boxes under optionTag), filled with the element's saved answer.
 * FormResultReader reads the answers back through the same tags.
 *
 * [mode] 0 is the citizen's form (its elements), FormWidgetUtils.constantOne the officer's part
 * and any other mode both; [readOnly] shows answers as text; [isPreviewForm] marks a form shown for
 * review (the detail screen passes it). The callbacks are the form screen's
 * handlers of element actions (groups, files, location, refresh, print).
 */
class FormElementRenderer(
    val context: Context,
    val fragment: Fragment?,
    val container: LinearLayout,
    val formDao: FormBuilderDomainDao,
    val mode: Int = 0,
    val parentIndex: Int = 0,
    val readOnly: Boolean = false,
    val isPreviewForm: Boolean = false,
    val scrollView: View? = null,
    val observeResult: Any? = null,
    val customElement: Any? = null,
    val hourElementResult: Any? = null,
    val addGroup: Any? = null,
    val selectedFile: Any? = null,
    val onLocationDialogButtonClick: Any? = null,
    val onAddGroupButtonClick: Any? = null,
    val onRefreshButtonClick: Any? = null,
    val onDownloadPdf: Any? = null,
    val onFinished: Any? = null,
    val onElementChanged: Any? = null,
) {
    /** The screen's handler of map and element events, set after render. */
    @JvmField var callbacks: MapController? = null

    /** The cluster manager of the form's map markers (LocationMarkerSearch adds them, CameraIdleListener re-clusters). */
    lateinit var mapController: com.google.maps.android.clustering.ClusterManager<app.map.MapMarkerOptions>

    /** The map load waiting to run after the camera stops (CameraIdleListener), on [handler]. */
    @JvmField var dataLoader: tasks.MapDataLoader? = null

    /**
     * The information screens' form (ListInformationFragment and the map ones): drawn into
     * [groupRootLayout]; [isCheckApprovalUser] shows the answers as text; [onPageChanged] opens a
     * form, [uploadFileRequestCallback] a file's template.
     */
    constructor(
        context: Context,
        fragment: Fragment?,
        groupRootLayout: LinearLayout,
        formData: FormBuilderDomainDao,
        pageIndex: Int,
        parentIndex: Int,
        isCheckApprovalUser: Boolean,
        isPreviewForm: Boolean = false,
        parentElement: Any?,
        onElementClicked: Any?,
        onDateSelected: Any?,
        onImageClicked: Any?,
        onLocationRequested: Any?,
        onPageChanged: Any?,
        onFormResult: Any?,
        uploadFileRequestCallback: Any?,
        onSignatureRequested: Any?,
        onFormCompleted: Any?,
        submitPlotFormCallback: Any?,
        onValueChanged: Any?,
    ) : this(context, fragment, groupRootLayout, formData, pageIndex, parentIndex, isCheckApprovalUser, isPreviewForm,
        onFinished = onFormCompleted, onElementChanged = onValueChanged) {
        // These two are body properties rather than primary-constructor parameters, so they can
        // only be set after delegation has run.
        this.onPageChanged = onPageChanged
        this.uploadFileRequestCallback = uploadFileRequestCallback
    }

    var onPageChanged: Any? = null
    var uploadFileRequestCallback: Any? = null

    /** Told of the elements' changes after the first render (the map information screen). */
    var changeListener: Any? = null

    /** The status of the ticket whose form is shown (the detail screen); [draw] renders the form with it. */
    var ticketStatus = 0
    /**
     * Redraws only when asked. Callers that set the status before a render of their own pass
     * false.
     */
    fun setTicketStatus(status: Int, draw: Boolean) {
        ticketStatus = status
        if (draw) render()
    }

    /**
     * A group form's result came back: the row is added to the group's rows (those of the element whose group form is
     * [formId]) at [position] -1, put in its place otherwise, or removed when [form] is null (deleted); the form is drawn afresh.
     */
    fun updateWidgetItem(formId: Int, form: FormBuilderDomainDao?, position: Int) {
        (formDao.elements + formDao.officerElements).firstOrNull { it.groupBuilder?.formId == formId }?.groupBuilderResult?.let { rows ->
            when {
                // position must be a valid index into rows, or removeAt throws. For example, null
                // with position 2 removes the third row.
                form == null -> rows.removeAt(position)
                // -1 appends the new row. When no element has a group form with formId, nothing
                // changes, but the form is still redrawn below.
                position == -1 -> rows.add(form)
                else -> rows[position] = form
            }
        }
        // The whole form is redrawn, so the group's rows are rebuilt from the changed list.
        render()
    }

    /** Refills [element]'s spinner with its options once they are loaded (keeping the answer). */
    fun bindOptionSpinner(element: ElementDomainDao) {
        // When the element has no spinner drawn (it is off, or is of another type), the lookup
        // finds nothing and this does nothing.
        container.findViewWithTag<Spinner?>(FormWidgetUtils.viewKey(element))?.let { populateSpinner(it, element, true) }
    }

    companion object {
        /** A deep copy of [element] (a group's "add" works on it, not on the form's own element). */
        @JvmStatic
        fun copyElement(element: ElementDomainDao): ElementDomainDao =
            com.valdevel.core.ValdevelApp.gson.fromJson(com.valdevel.core.ValdevelApp.gson.toJson(element), ElementDomainDao::class.java)

        /** Draws [form] (picked for category [id] on another screen) into [container]; [onPick] opens it. */
        @JvmStatic
        fun showElement(fragment: Fragment, container: LinearLayout, id: Int, form: FormBuilderDomainDao, onPick: Any?) {
            // The answers are drawn read-only. onPick is stored as onFinished, which is where
            // onBind later sends a tapped row.
            FormElementRenderer(fragment.requireContext(), fragment, container, form, readOnly = true, onFinished = onPick).render()
        }
    }

    /**
     * Draws the form of [id] (a category or ticket) for screen [mode]; the callbacks are the screen's. The information list
     * (mode 7) lists the form's entries (its results, formbuilder/forms/query) under it, a tapped one to [onPageChanged].
     */
    fun renderElements(id: Int, mode: Int, onDataLoaded: Any?, onOptionSelected: Any?, onOptionCleared: Any?, onFilesChanged: Any?, onFinished: Any?) {
        // Data-source screens replace the form entirely. The arguments are passed on by position,
        // so onDataLoaded becomes the search handler, onOptionSelected the load-more handler and
        // onFinished the filter handler.
        if (mode == 9 || mode == 10) return showDataSourceList(id, onDataLoaded, onOptionSelected, onFinished)
        render()
        // Only the information list (mode 7) with a fragment goes on to load entries. Other modes
        // stop after drawing the form.
        if (mode != 7 || fragment == null) return
        // The load runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
        // lifecycle ends.
        fragment.lifecycleScope.launch {
            val result = org.koin.java.KoinJavaComponent.get<usecase.ApiClient>(usecase.ApiClient::class.java)
                .getPrivaRa(formDao.formId, 0, 0, formDao.queryPrivaRa, null, null, null, null, null)
            // A result that is not a Success leaves the form drawn with no entries and gives no
            // message.
            if (result !is common.result.Success) return@launch
            // the rows of a data-source list, drawn in the form's own scrolling layout (a list in it would show only its first screen)
            @Suppress("UNCHECKED_CAST")
            val rows = DataSourceRowsAdapter(ArrayList(result.data as List<FormBuilderDomainDao>), onPageChanged)
            // Every row is bound once, by hand. A later change to the adapter's rows or query does
            // not reach these views.
            for (i in 0 until rows.itemCount) container.addView(rows.createViewHolder(container, 0).also { rows.onBindViewHolder(it, i) }.box)
        }
    }

    /**
     * Null without a fragment; map elements then get no map fragment.
     */
    val fragmentManager get() = fragment?.childFragmentManager

    /** Draws the form afresh. */
    fun render() {
        // Clearing first keeps a second render from duplicating every element.
        container.removeAllViews()
        FormLayoutCoroutine(this, container).execute()
    }

    /** A title text (bold when [isHeader]), tagged [tag] when given. */
    fun createLabeledText(tag: String?, text: String?, isHeader: Boolean = false): TextView {
        val view = TextView(context)
        view.text = text
        // A null tag leaves the view untagged, so no findViewWithTag lookup will reach it.
        if (tag != null) view.tag = tag
        if (isHeader) view.setTypeface(view.typeface, Typeface.BOLD)
        return view
    }

    /**
     * The element's answer shown as text (read-only forms), added to [layout] at [index] (-1: at the end); a group's
     * rows (11) and the data-source rows picked (17) are drawn as on the form, without their "add" and "Pilih".
     */
    fun addElementView(layout: LinearLayout, element: ElementDomainDao, index: Int) {
        // An element that is off draws nothing, and the layout keeps no placeholder for it.
        if (element.status != 1) return
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.tag = FormWidgetUtils.layoutKey(element)
        box.addView(createLabeledText(FormWidgetUtils.titleKey(element), element.label))
        // rawValue, when present, is preferred over value for display.
        val answer = element.elementResult?.rawValue ?: element.elementResult?.value
        val picked = element.elementResult?.value
        when {
            element.type == 11 -> box.addView(buildGroupView(element))
            // A data-source element with no pick falls through to the plain text branch and shows
            // "-".
            element.type == 17 && !picked.isNullOrEmpty() -> box.addView(buildPickedRows(element, picked))
            else -> box.addView(createLabeledText(FormWidgetUtils.viewKey(element), if (answer.isNullOrEmpty()) "-" else answer))
        }
        // -1 appends. redrawElement passes the old box's index, so a redrawn element keeps its
        // place.
        if (index < 0) layout.addView(box) else layout.addView(box, index)
    }

    /** The data-source rows picked for [element] (its answer [json]) drawn as their forms (FormResultRenderer; a tap opens the row). */
    private fun buildPickedRows(element: ElementDomainDao, json: String): LinearLayout {
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        // The answer is parsed with Gson as a list of results. A malformed answer makes fromJson
        // throw.
        val results: List<com.valdevel.data_form_builder.data.FormBuilderResultDao> =
            com.valdevel.core.ValdevelApp.gson.fromJson(json, FormBuilderResultListType().type)
        // The box is returned empty and filled later by the launched renderer.
        coroutine.CoroutineLauncher.launch { FormResultRenderer(results, this@FormElementRenderer, element, rows).run() }
        return rows
    }

    /** The element's input with its title, or null for an element that is off (status other than 1). */
    fun buildLayoutView(element: ElementDomainDao): View? {
        // Callers must handle null. redrawElement, for instance, then leaves the element's place
        // empty.
        if (element.status != 1) return null
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.tag = FormWidgetUtils.layoutKey(element)
        // presence 1 marks a required element. A label "Name" is then shown as "Name *".
        box.addView(createLabeledText(FormWidgetUtils.titleKey(element), if (element.presence == 1) element.label + " *" else element.label))
        // The saved answer wins over the element's default, and it is what selects options and
        // fills text below.
        val saved = element.elementResult?.value ?: element.defaultValue
        when (element.type) {
            // 4: one choice of the options, 5: several
            4 -> {
                val group = RadioGroup(context)
                group.tag = FormWidgetUtils.viewKey(element)
                // Only active options (status 1) become buttons.
                for (option in element.options.filter { it.status == 1 }) {
                    val button = RadioButton(context)
                    button.id = View.generateViewId()
                    button.text = option.text
                    // Tags are keyed per option id so that each button can be found on its own.
                    button.tag = FormWidgetUtils.indexedWidgetKey(element, option.optionId)
                    group.addView(button)
                    // Chosen by equal value, so with saved "2" and option values "1" and "2", the
                    // second button is checked.
                    if (saved != null && saved == option.value) group.check(button.id)
                }
                // a choice clears the element's error and recomputes the form's score fields
                group.setOnCheckedChangeListener(RadioCheckListener(container, element, this, group, element.options))
                box.addView(group)
            }
            5 -> {
                // The answer is a comma-separated list of values. For example, "a,c" checks the
                // options whose values are a and c.
                val chosen = saved?.split(",") ?: emptyList()
                for (option in element.options.filter { it.status == 1 }) {
                    val check = CheckBox(context)
                    check.text = option.text
                    check.tag = FormWidgetUtils.indexedWidgetKey(element, option.optionId)
                    check.isChecked = option.value in chosen
                    box.addView(check)
                }
            }
            // 6 and 19: a dropdown, "----" first (FormResultReader counts positions from it)
            6, 19 -> {
                val spinner = Spinner(context)
                spinner.tag = FormWidgetUtils.viewKey(element)
                populateSpinner(spinner, element, true)
                // a choice empties the dropdowns of the levels below and loads the next level's options
                spinner.onItemSelectedListener = ElementSpinnerListener(spinner, box.getChildAt(0) as TextView,
                    kotlin.jvm.internal.Ref.ObjectRef<ElementDomainDao>().also { it.element = element },
                    if (element in formDao.officerElements) formDao.officerElements else formDao.elements, this)
                box.addView(spinner)
            }
            // 9 the current location, 10 a chosen place: a map under the title (the screen's map fragment)
            9, 10 -> {
                val mapBox = android.widget.FrameLayout(context)
                mapBox.id = View.generateViewId()
                mapBox.tag = FormWidgetUtils.mapPrefix + element.elementId
                // A height of 200 dp converted to pixels, for example 400 px at density 2.0.
                box.addView(mapBox, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * context.resources.displayMetrics.density).toInt()))
                fragmentManager?.let { fm ->
                    val map = com.valdevel.form_builder.CustomSupportMapFragment()
                    map.mapDelegate = this
                    val transaction = fm.beginTransaction()
                    // Any map fragment left under the same tag from an earlier draw is removed in
                    // the same transaction, so a redraw never stacks two maps.
                    fm.findFragmentByTag(FormWidgetUtils.supportMapFragmentKey(element))?.let { transaction.remove(it) }
                    // Allowing state loss lets a redraw after the screen saved its state commit
                    // without throwing, though the map may then be lost on restore.
                    transaction.add(mapBox.id, map, FormWidgetUtils.supportMapFragmentKey(element)).commitAllowingStateLoss()
                }
            }
            // 11 a repeating group: its rows and "add" (buildGroupView)
            11 -> box.addView(buildGroupView(element))
            // 16 a file: the name of the file picked for it (the screen picks it, then updateElement)
            16 -> {
                val path = element.attachmentDomainDao?.filePath
                // Only the file name is shown; "/a/b/report.pdf" shows as "report.pdf".
                box.addView(createLabeledText(FormWidgetUtils.viewKey(element), if (path.isNullOrEmpty()) "-" else java.io.File(path).name))
                // its pick button (the element is kept for the picked file and handed to the screen), and once
                // a file is picked, its remove button
                val pick = android.widget.Button(context)
                pick.text = context.getString(id.fendador.miterio.R.string.attach)
                pick.tag = FormWidgetUtils.fileUploadKey + element.elementId
                pick.setOnClickListener(FormItemClickListener(element, this, 6))
                box.addView(pick)
                // the form's template of the file, when it has one: the screen downloads it
                if (!element.attachmentDomainDao?.templateFilePath.isNullOrEmpty()) {
                    val template = android.widget.Button(context)
                    template.text = context.getString(id.fendador.miterio.R.string.template)
                    template.tag = FormWidgetUtils.fileLayoutDownloadPrefix + element.elementId
                    template.setOnClickListener(FormItemClickListener(element, this, 4))
                    box.addView(template)
                }
                if (!path.isNullOrEmpty()) {
                    val remove = android.widget.Button(context)
                    remove.text = context.getString(android.R.string.cancel)
                    remove.tag = FormWidgetUtils.fileCancelKey + element.elementId
                    remove.setOnClickListener(FormItemClickListener(element, this, 7))
                    box.addView(remove)
                }
            }
            // 15 the form's own content (its default value, else its template): shown, a tap previews it
            15 -> {
                // Order of precedence: default value, then the saved answer, then the template
                // path. The first non-null one is shown.
                val content = element.defaultValue ?: element.elementResult?.value ?: element.attachmentDomainDao?.templateFilePath
                val view = createLabeledText(FormWidgetUtils.viewKey(element), content)
                view.setOnClickListener(FormItemClickListener(element, this, 3))
                box.addView(view)
            }
            // 17 rows picked from a data source ("sumber data", its privaRa): the picked rows as the result holds them
            // (FormResultReader reads them back; hidden once drawn as their forms by FormResultRenderer, a tap opening
            // the row) and "Pilih", which opens the rows to pick (9th callback; back through updateElement)
            17 -> {
                // Tagged by elementId so that the reader finds the raw picked JSON even after it
                // is hidden.
                val picked = createLabeledText(FormWidgetUtils.privaRaTextViewKey(element.elementId), element.elementResult?.value)
                box.addView(picked)
                // Runs only for a non-null answer. Without one, the raw text stays visible and
                // empty.
                element.elementResult?.value?.let { json ->
                    box.addView(buildPickedRows(element, json))
                    picked.visibility = View.GONE
                }
                val pick = android.widget.Button(context)
                pick.text = context.getString(id.fendador.miterio.R.string.select)
                pick.setOnClickListener { send(onDownloadPdf, element) }
                box.addView(pick)
            }
            // 1 text, 2 long text, 3 number, 7 date, 8 time: an edit text
            else -> {
                val input = EditText(context)
                input.tag = FormWidgetUtils.viewKey(element)
                input.hint = element.placeHolder
                // Type 3 accepts digits only, and type 2 wraps over several lines. Every other
                // type gets plain text.
                input.inputType = when (element.type) {
                    2 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    3 -> InputType.TYPE_CLASS_NUMBER
                    else -> InputType.TYPE_CLASS_TEXT
                }
                // Read-only forms keep the text visible but disable editing.
                if (readOnly) input.isEnabled = false
                // 7 a date: picked from a calendar (written the Indonesian way), not typed
                if (element.type == 7) {
                    // Not focusable, so a tap opens the picker instead of the keyboard.
                    input.isFocusable = false
                    input.setOnClickListener {
                        val today = java.util.Calendar.getInstance()
                        // The picker opens on today. Calendar's zero-based month matches what
                        // DatePickerDialog expects.
                        android.app.DatePickerDialog(context, app.files.DatePickerListener(input, context), today[java.util.Calendar.YEAR],
                            today[java.util.Calendar.MONTH], today[java.util.Calendar.DATE]).show()
                    }
                }
                // 8 a time of day: picked from a clock ("HH:mm")
                if (element.type == 8) {
                    input.isFocusable = false
                    input.setOnClickListener {
                        val now = java.util.Calendar.getInstance()
                        // true asks for the 24-hour clock, which matches the "HH:mm" answer.
                        android.app.TimePickerDialog(context, app.files.TimePickerListener(input), now[java.util.Calendar.HOUR_OF_DAY],
                            now[java.util.Calendar.MINUTE], true).show()
                    }
                }
                // The saved text is set before the watcher is attached, so the initial fill does
                // not trigger its handling.
                input.setText(saved)
                // typing clears the element's error; amounts (number subtypes 7 and 8) are grouped as typed
                val watcher = AmountTextWatcher(this, input, element, container)
                input.addTextChangedListener(watcher)
                // The touch listener shares the same watcher instance as the text listener.
                input.setOnTouchListener(ClearDotTouchListener(element, input, watcher))
                box.addView(input)
            }
        }
        // Boxes take the full width and wrap their height.
        box.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return box
    }

    /**
     * Fills [spinner] with the element's active options after a "----" row (none when it has no
     * options); with [keepAnswer] the saved answer stays chosen.
     */
    fun populateSpinner(spinner: Spinner, element: ElementDomainDao, keepAnswer: Boolean) {
        val options = element.options.filter { it.status == 1 }
        // The "----" row shifts every option down by one. With no active options the adapter is
        // empty and has no "----" either.
        val texts = if (options.isEmpty()) emptyList() else listOf("----") + options.map { "" + it.text }
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, texts)
        val saved = element.elementResult?.value ?: element.defaultValue
        val at = options.indexOfFirst { it.value == saved }
        // Skipping the placeholder: options [A, B] with the answer equal to B's value give at 1
        // and selection 2. An answer matching no option leaves "----" selected.
        if (keepAnswer && at >= 0) spinner.setSelection(at + 1)
    }

    /** While the element's options load (external data) its input can't be used. */
    fun setElementLoading(element: ElementDomainDao, loading: Boolean) {
        // Only a view tagged viewKey is found, so elements drawn without that tag are left
        // untouched.
        container.findViewWithTag<View>(FormWidgetUtils.viewKey(element))?.isEnabled = !loading
    }

    /** The map fragment drawn for location element [element], or null. */
    fun findCustomMapFragment(element: ElementDomainDao): com.valdevel.form_builder.CustomSupportMapFragment? =
        fragmentManager?.findFragmentByTag(FormWidgetUtils.supportMapFragmentKey(element)) as? com.valdevel.form_builder.CustomSupportMapFragment

    /**
     * Takes the changed [element] (a file picked for it, an answer set from outside): keeps it where the
     * reader looks for it (FormWidgetUtils.fileElementDaoKey, read back by ElementViewUtil.cloneElement),
     * puts it in the form in place of its old copy and draws it again.
     */
    fun updateElement(element: ElementDomainDao) {
        // The element is stored as JSON under its own key before the model and views change.
        app.config2.PrefsUtil.putPreference(FormWidgetUtils.fileElementDaoKey(element), com.valdevel.core.ValdevelApp.gson.toJson(element))
        val at = formDao.elements.indexOfFirst { it.elementId == element.elementId }
        // Replaced by elementId in both lists, since an element may be in either. When neither has
        // it, only the redraw below happens.
        if (at >= 0) formDao.elements[at] = element
        val officerAt = formDao.officerElements.indexOfFirst { it.elementId == element.elementId }
        if (officerAt >= 0) formDao.officerElements[officerAt] = element
        // Only this element's box is rebuilt, not the whole form.
        redrawElement(element)
    }

    /** Loads the image at [url] into [imageView] (LayoutImageBinder), [placeholder] shown while it loads, fitted to [maxSize]. */
    fun loadImage(imageView: android.widget.ImageView, placeholder: LinearLayout, url: String, maxSize: Int) =
        app.image.ImageUtils.loadImageWithListener(context, url, true, imageView, 0, 0, ImageLoadCallback(imageView, placeholder, maxSize))

    /** Draws each of [elements] again in its place (SectionRefresher). */
    fun refreshSection(elements: List<ElementDomainDao>) = elements.forEach { redrawElement(it) }

    private fun redrawElement(element: ElementDomainDao) {
        // An element that is not currently drawn (it is off, or its layout is gone) is skipped.
        val old = container.findViewWithTag<View>(FormWidgetUtils.layoutKey(element)) ?: return
        val parent = old.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(old)
        parent.removeView(old)
        // A redraw follows the form's mode: read-only answers as text, otherwise inputs. An
        // element switched off disappears because buildLayoutView returns null.
        if (readOnly) addElementView(parent as LinearLayout, element, index) else buildLayoutView(element)?.let { parent.addView(it, index) }
    }

    // ---- the element actions of the form builder's listeners (FormItemClickListener, ElementSpinnerListener):
    // the screen's callbacks by their place in the constructor, as the create and detail screens pass them

    @Suppress("UNCHECKED_CAST")
    private fun send(callback: Any?, vararg values: Any?) {
        // Calls are dispatched by argument count. For example, two values cast the callback to a
        // two-argument function. A callback that is not a function of that arity, or three or more
        // values, does nothing.
        when (values.size) {
            1 -> (callback as? (Any?) -> Any?)?.invoke(values[0])
            2 -> (callback as? (Any?, Any?) -> Any?)?.invoke(values[0], values[1])
        }
    }

    /** A dropdown's choice: (the chosen element, the next level's) go to the screen, which loads the next level's options (3rd callback). */
    fun onElementLinked(parent: ElementDomainDao?, child: ElementDomainDao) = send(hourElementResult, parent, child)

    /** A file element's pick button: the element goes to the screen, which opens the picker with the element's limits or shows the picked file (8th callback). */
    @JvmField val onAttachmentPick: (ElementDomainDao) -> Unit = { send(onRefreshButtonClick, it) }

    /** An element whose options come from the form service: after it is shown loading, the screen reloads them (11th callback). */
    @JvmField val callback: (ElementDomainDao) -> Unit = { send(onElementChanged, it) }

    /** A content element's (15) tap: the screen previews its content (4th callback). */
    @JvmField val onElementAdded: (ElementDomainDao) -> Unit = { send(addGroup, it) }

    /** A file element's template: the screen downloads it (7th callback). */
    @JvmField val onEdit: (ElementDomainDao) -> Unit = { send(onAddGroupButtonClick, it) }

    /** The amount formatting waiting to run (AmountTextWatcher), on [handler]. */
    @JvmField var pendingAction: Runnable? = null
    /**
     * Bound to the main looper, so runnables posted to it, such as pendingAction, run on the UI
     * thread.
     */
    @JvmField val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The text typed in [element]'s field is taken as its answer. */
    fun commitTextValue(element: ElementDomainDao) {
        // When the element's field is not drawn, the existing answer is left as it is.
        val text = container.findViewWithTag<TextView>(FormWidgetUtils.viewKey(element))?.text?.toString() ?: return
        // The whole result is replaced, with both value and rawValue set to the typed text.
        element.elementResult = com.valdevel.domain_form_builder.data.ElementResultDomainDao(elementId = element.elementId,
            question = element.label, value = text, rawValue = text, presence = element.presence, type = element.type)
    }

    /** Draws [element] again with its changed attachment (a file removed or picked). */
    fun bindElementViews(element: ElementDomainDao) = updateElement(element)
    // ---- the data-source ("sumber data") list screens (PrivaRaListInformationFragment, mode 9; the map's list, 10)

    /** The filter rules applied to the data-source list (the filter screen's result), shown above it and sent with its request (filterQuery). */
    val elementRequests = arrayListOf<com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao>()

    /**
     * Carries only the id. It exists so that FormWidgetUtils builds the same tag keys when drawing
     * and when looking the views up again.
     */
    private fun listElement(id: Int) = ElementDomainDao().also { it.elementId = id }

    /**
     * Draws the data-source list of [id] instead of the form: a search field ([onSearch] gets it when
     * the search key is pressed), a filter button ([onFilter] gets the applied rules, which the filter screen edits) and the rows
     * (FormWidgetUtils.infoListKey; [onLoadMore] at the end of the list, [onPageChanged] gets a tapped row).
     */
    fun showDataSourceList(id: Int, onSearch: Any?, onLoadMore: Any?, onFilter: Any?) {
        // The list takes over the whole container, and the form's views are removed.
        container.removeAllViews()
        val element = listElement(id)
        val search = EditText(context)
        search.tag = FormWidgetUtils.infoListSearchKey(element)
        search.hint = context.getString(android.R.string.search_go)
        search.setSingleLine()
        search.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
        @Suppress("UNCHECKED_CAST")
        search.setOnEditorActionListener { v, _, _ -> (onSearch as? (Any?) -> Any?)?.invoke(v); true }
        container.addView(search)
        val filter = createLabeledText(FormWidgetUtils.infoListFilterKey(element), "Filter", true)
        @Suppress("UNCHECKED_CAST")
        (onFilter as? (Any?) -> Any?)?.let { filter.setOnClickListener(ClickInvoker(it, this, 0)) }
        container.addView(filter)
        // An empty placeholder that showRulesSummary fills once rules are applied.
        container.addView(createLabeledText(FormWidgetUtils.infoListResearchKey(element), ""))
        val list = androidx.recyclerview.widget.RecyclerView(context)
        list.tag = FormWidgetUtils.infoListKey(element)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The list starts empty; rows arrive through updatePrivaRa.
        list.adapter = DataSourceRowsAdapter(arrayListOf(), onPageChanged)
        list.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                @Suppress("UNCHECKED_CAST")
                if (dy > 0 && !recyclerView.canScrollVertically(1)) (onLoadMore as? () -> Unit)?.invoke()
            }
        })
        container.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun rowsAdapter(id: Int) =
        container.findViewWithTag<androidx.recyclerview.widget.RecyclerView>(FormWidgetUtils.infoListKey(listElement(id)))?.adapter as? DataSourceRowsAdapter

    /** The search field of data-source list [id], or null. */
    fun findFilterInput(id: Int): EditText? = container.findViewWithTag(FormWidgetUtils.infoListSearchKey(listElement(id)))

    /** Shows [rows] in data-source list [id]: in place of the shown ones when [refresh], else after them. */
    fun updatePrivaRa(refresh: Boolean, id: Int, rows: List<Any?>, notify: Boolean) {
        // When no list is drawn for id, the rows are dropped.
        val adapter = rowsAdapter(id) ?: return
        if (refresh) adapter.rows.clear()
        // Only FormBuilderDomainDao entries are kept. For example, [row, null, "x"] adds just row.
        rows.filterIsInstanceTo(adapter.rows)
        // Passing notify false leaves the views stale until the caller notifies.
        if (notify) adapter.notifyDataSetChanged()
    }

    /** SearchTextWatcher's search of a data-source [list]: only its rows with the typed text in an answer are shown, [countView] tells how many. */
    fun filterList(searchInput: EditText, countView: TextView, list: androidx.recyclerview.widget.RecyclerView) {
        val adapter = list.adapter as? DataSourceRowsAdapter ?: return
        // The query is trimmed; matching in the adapter ignores case.
        adapter.query = searchInput.text.toString().trim()
        adapter.notifyDataSetChanged()
        // Counts the rows left after filtering. For example, 10 rows with 3 matching the query
        // show "3".
        countView.text = "" + adapter.itemCount
    }

    /** Empties data-source list [id] (a refresh starts again from page 1), then shows [rows]. */
    fun reloadElementList(refresh: Boolean, id: Int, rows: List<Any?>, notify: Boolean) = updatePrivaRa(true, id, rows, notify)

    /** Keeps the applied filter [rules] and shows them above data-source list [id] ("label operator value", one a line). */
    fun showRulesSummary(id: Int, rules: List<com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao?>) {
        elementRequests.clear()
        // Null rules are dropped, and the previous set is discarded rather than merged.
        rules.filterNotNullTo(elementRequests)
        // Element ids are compared as strings, with the rule's id trimmed, and an unmatched id is
        // shown as it stands. For example, rule 12 with "=" and "A" for element 12 labelled City
        // gives "City = A".
        container.findViewWithTag<TextView>(FormWidgetUtils.infoListResearchKey(listElement(id)))?.text =
            elementRequests.joinToString("\n") { rule ->
                (formDao.elements.firstOrNull { "" + it.elementId == ("" + rule.elementId).trim() }?.label ?: rule.elementId) +
                    " " + rule.operator + (rule.elementValue?.let { " $it" } ?: "")
            }
    }

    /**
     * The group form's (GroupFormFragment) named parameters: [viewerDao], the group's inner form, drawn
     * into [container] for [passId]; [isNotEditable] shows the answers as text. The callbacks are the
     * group form's handlers (map, location, files, external data).
     */
    constructor(
        ctx: Context,
        fragment: Fragment?,
        container: LinearLayout,
        viewerDao: FormBuilderDomainDao,
        passId: Int,
        shouldSyncMode: Int,
        isNotEditable: Boolean,
        scrollView: View?,
        elementCallback: (String, ElementDomainDao) -> Unit,
        resultCallback: (String, com.valdevel.domain_form_builder.data.LocationResultDomainDao) -> Unit,
        elementSelectedCallback: Any?,
        errorCallback: (String) -> Unit,
        elementInputCallback: (Any?, Any?) -> Unit,
        stepChangeCallback: (Any?, Any?) -> Unit,
        refreshViewCallback: (ElementDomainDao) -> Unit,
        externalDataCallback: (ElementDomainDao?) -> Unit,
        fileSelectCallback: (ElementDomainDao?) -> Unit,
        mapInitializedCallback: (String, ElementDomainDao) -> Unit,
        locationCallback: () -> Unit,
    ) : this(ctx, fragment, container, viewerDao, passId, shouldSyncMode, isNotEditable, false, scrollView,
        hourElementResult = elementSelectedCallback, selectedFile = fileSelectCallback, onLocationDialogButtonClick = locationCallback,
        onRefreshButtonClick = refreshViewCallback, onElementChanged = externalDataCallback)

    /**
     * Centres location element [element]'s map on the chosen point ([selectedLat], [selectedLng]), or on the
     * current fix ([lat], [lng]) while none is chosen; [isPicker] marks a map the user moves to pick a place.
     */
    fun prepareCustomMap(googleMap: com.google.android.gms.maps.GoogleMap, element: ElementDomainDao, lat: Double, lng: Double,
                         selectedLat: Double, selectedLng: Double, isPicker: Boolean) {
        // When either chosen coordinate is 0.0, the map falls back to the current fix. For
        // example, (0.0, 106.8) centres on (lat, lng).
        val at = if (selectedLat != 0.0 && selectedLng != 0.0) com.google.android.gms.maps.model.LatLng(selectedLat, selectedLng)
            else com.google.android.gms.maps.model.LatLng(lat, lng)
        // Moves without animation, at zoom 16.
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(at, 16f))
    }

    /**
     * The group detail's ticket: its [status]; [isCreator] whether the user (or officer) viewing it created it.
     * The form is drawn with it afterwards (GroupDetailSetupLambda renders it).
     */
    fun applyTicketStatus(status: Int, isCreator: Boolean) {
        // Only stored here. Unlike setTicketStatus, it does not redraw.
        ticketStatus = status
    }

    /**
     * A repeating group's "add" (AddGroupClickListener): the screen's handler of a new row, given as the
     * constructor's [observeResult] (the request form's FormSelectionLambda opens the group form on it).
     */
    @JvmField
    val onElementAction: (ElementDomainDao, FormBuilderDomainDao?) -> Unit = { element, group ->
        @Suppress("UNCHECKED_CAST")
        (observeResult as? (ElementDomainDao, FormBuilderDomainDao?) -> Unit)?.invoke(element, group)
    }

    /** A tap on a data-source row drawn in the form (FilterClickListener 5, FormEditLambda): (its element, the row) to the screen's [onFinished], which opens the row. */
    fun onBind(parent: ElementDomainDao, form: FormBuilderDomainDao) = send(onFinished, parent, form)

    /** A tap on a group's row (ItemSelectAction): (position, element, row) to the screen's [customElement]. */
    @JvmField
    val onAction: (Int, ElementDomainDao, FormBuilderDomainDao) -> Unit = { position, element, row ->
        @Suppress("UNCHECKED_CAST")
        (customElement as? (Any?, Any?, Any?) -> Any?)?.invoke(position, element, row)
    }

    /** A tapped form (FormBuilderCallback) goes to the screen's [onPageChanged]. */
    fun onAttach(form: FormBuilderDomainDao) = send(onPageChanged, form)

    /**
     * A repeating group (type 11): its rows (the element's groupBuilderResult, FormItemAdapter, tagged
     * viewKey as FormResultReader reads them); a tap on a row goes to the screen's [customElement]
     * (position, element, row); on an editable form an "add" button (AddGroupClickListener, the group's
     * maximum count) opens a new row.
     */
    fun buildGroupView(element: ElementDomainDao): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val rows = androidx.recyclerview.widget.RecyclerView(context)
        rows.tag = FormWidgetUtils.viewKey(element)
        rows.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The adapter gets the element's own row list, the same list updateWidgetItem edits before
        // it redraws.
        rows.adapter = FormItemAdapter(element.groupBuilderResult, ItemSelectAction(this, element))
        layout.addView(rows)
        // Read-only forms show the rows but no way to add one.
        if (!readOnly) {
            val add = android.widget.Button(context)
            add.text = context.getString(app.resources3.StringResources.add)
            add.setOnClickListener(AddGroupClickListener(element, element.groupBuilderResult, this, 2))
            layout.addView(add)
        }
        return layout
    }

    // ---- the data-source map (PrivaRaMapInformationFragment, mode 10)

    /** The map of data-source map [id] (the SupportMapFragment tagged FormWidgetUtils.supportMapFragmentPrefix + id), or null. */
    fun getMapFragment(id: Int): com.google.android.gms.maps.SupportMapFragment? =
        fragmentManager?.findFragmentByTag(FormWidgetUtils.supportMapFragmentPrefix + id) as? com.google.android.gms.maps.SupportMapFragment

    /** Shows data-source map [id]'s rows ([sumberDatas], loaded around the map's centre) in its list, in place of the shown ones. */
    fun rebuildMap(id: Int, sumberDatas: List<Any?>) = updatePrivaRa(true, id, sumberDatas, true)
}
