/*
 * Shows saved filter rules in a list and lets the user add or edit one rule at a time in a dialog.
 * initArguments restores the rules and the form elements from JSON preferences into filterList and
 * elementDetailList. The profile observer set up in onNotSafe leads to showRules, which binds a
 * PrivaRaFilterAdapter to filterList. The "add" menu item opens showFilterDialog with no rule, and
 * tapping a row opens it with that row's position and rule. The dialog's spinner, save, delete and
 * close buttons get helper listeners that hold this fragment, the dialog binding and the filtered
 * element list.
 */
package com.valdevel.feature_garrodor.ui.detail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import callbacks.FragmentCallback

import app.ui.ViewEnabler

import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentPrivaraFilterBinding
import com.valdevel.feature_smartgov_lite.databinding.LayoutFilterPrivaraBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel

import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.config2.PrefsUtil

import kotlin.LazyThreadSafetyMode

import uiutil.DialogDismissListener
import app.state.ViewBindingDelegate

import app.garrodor.adapter.PrivaRaFilterAdapter

import app.text.StringUtils

import app.detail.lambdas.EmptyTextWatcher
import app.detail.lambdas.FilterApplyClickListener
import app.detail.lambdas.FilterEmptyClickListener
import app.detail.lambdas.FilterClickListener
import app.detail.lambdas.FilterApplyClickListener2 as FilterRootClickListener
import app.detail.lambdas.FilterSpinnerSelectionListener
import app.detail.lambdas.FilterTextWatcher
import app.detail.lambdas.FilterTouchListener
import app.detail.lambdas.PrivaraFilterBindingFactory

/** Lists the sumber data filter rules and edits a rule in a dialog. */
class PrivaRaInformationFilterFragment : BaseAppFragment() {
    /**
     * Injected through Koin; onNotSafe observes its state with FragmentCallback mode 8.
     */
    val profileViewModel: ProfileViewModel by viewModel()
    var isEditing = false

    /**
     * Holds the rules read in initArguments; showRules gives this same list to the adapter, so
     * edits to it appear once updateEmptyState notifies the adapter.
     */
    val filterList = ArrayList<PrivaRaRulesDomainDao>()
    /**
     * Every form element restored from preferences; showFilterDialog narrows this list to the
     * element types a rule may use.
     */
    val elementDetailList = ArrayList<ElementDomainDao>()
    /**
     * configureFilterInput detaches this watcher from the edit text when it is set.
     */
    var textWatcher: FilterTextWatcher? = null
    @JvmField var pendingRunnable: Runnable? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    var elementDao: ElementDomainDao? = null

    /**
     * A LinkedHashMap keeps entries in insertion order.
     */
    var filterMap = LinkedHashMap<String, String>()
    var privaRaFilterAdapter: PrivaRaFilterAdapter? = null
    val binding: FragmentPrivaraFilterBinding by ViewBindingDelegate(PrivaraFilterBindingFactory)

    override fun getLayoutId(): Int = R.layout.fragment_privara_filter

    /**
     * A missing preference skips its list, and a parse failure leaves that list as it was, because
     * fromJson throws before addAll runs.
     */
    override fun initArguments() {
        val ticket = PrefsUtil.getPreference("SUMBER_DATA_INFORMATION_FILTER")
        if (ticket != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // PrivaRaRulesDomainDao items rather than plain maps.
                filterList.addAll(
                    ValdevelApp.gson.fromJson(ticket, object : TypeToken<List<PrivaRaRulesDomainDao>>() {}.type)
                )
            } catch (_: Exception) {
            }
        }
        val elementDetail = PrefsUtil.getPreference("SUMBER_DATA_ELEMENTDETAIL")
        if (elementDetail != null) {
            try {
                elementDetailList.addAll(
                    ValdevelApp.gson.fromJson(
                        elementDetail,
                        object : TypeToken<List<ElementDomainDao>>() {}.type
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    override fun setupViews() {}

    override fun onStart() {
        super.onStart()
        setStatusBar(getString(R.string.filter), null, 0)
    }

    override fun onFirstStart() {
        val root = binding.root
        binding.btnSearch.setOnClickListener(FilterRootClickListener(root, this))
    }

    override fun onNotSafe() {
        // Mode 8 of FragmentCallback is the path the showRules doc names for the first adapter
        // setup.
        ProfileStateBinder.observeState(this, profileViewModel, FragmentCallback(this, 8))
    }

    /**
     * Does nothing while no adapter is set; otherwise it shows the empty container for zero rows
     * and the list for one or more.
     */
    fun updateEmptyState() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter?.let { adapter ->
            if (adapter.itemCount == 0) {
                binding.container.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                binding.container.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
            // Runs in both branches, so calling this after changing filterList also redraws the
            // rows.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.apply {
            add(getString(R.string.add)).setTitle(getString(R.string.add))
                .setIcon(R.drawable.ic_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    /**
     * The only item this fragment adds is "add", so every item except home opens a blank dialog;
     * returning false lets normal menu handling go on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            else -> showFilterDialog(null, null)
        }
        return false
    }

    /**
     * Edits when both id (the adapter position) and rules are non-null, and creates a new rule
     * otherwise.
     */
    fun showFilterDialog(id: Int?, rules: PrivaRaRulesDomainDao?) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the dialog receives the root through setView.
        val view = inflater.inflate(R.layout.layout_filter_privara, null, false)
        val inflate = LayoutFilterPrivaraBinding.bind(view)
        // Element types that cannot be used as a filter
        val elementList = elementDetailList.filter { item ->
            if (item.type != 9 &&
                item.type != 10 &&
                item.type != 13 &&
                item.type != 15 &&
                item.type != 16 &&
                !(item.type == 11 && item.subType == 0)
            ) {
                // Example: an element of type 11 with subType 2 is kept, one of type 11 with
                // subType 0 is dropped, and type 9 is dropped whatever its subType.
                return@filter true
            }
            false
        }
        // One slot longer than elementList, because slot 0 holds the "----" placeholder; with
        // three kept elements the spinner shows four entries, and entry p matches elementList[p -
        // 1].
        val elementListArray = arrayOfNulls<String>(elementList.size + 1)
        elementListArray[0] = "----"
        for (i in elementList.indices) elementListArray[i + 1] = StringUtils.formatLabel(elementList[i].label)
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            elementListArray,
        )
        val spinnerItem = inflate.spElement
        spinnerItem.adapter = adapter
        spinnerItem.onItemSelectedListener =
            FilterSpinnerSelectionListener(
                this,
                inflate,
                elementList,
                id,
                rules,
            )

        inflate.btnDelete.visibility = View.GONE
        val buttonSelect = inflate.btnSave
        // Edit mode shows delete, preselects the rule's element, fills its value and renames save
        // to "update".
        if (id != null && rules != null) {
            inflate.btnDelete.visibility = View.VISIBLE
            try {
                // indexOf compares against the formatted labels in the array and gives -1 when
                // elementIdLabel is not among them. The selection is posted to the spinner's queue
                // instead of being set at once.
                val indexOf = elementListArray.indexOf(rules.elementIdLabel)
                spinnerItem.post { spinnerItem.setSelection(indexOf) }
            } catch (_: Exception) {
            }
            inflate.etValue.setText(rules.elementValueLabel)
            buttonSelect.text = getString(R.string.update)
        }
        builder.setView(inflate.root)
        val alertDialog = builder.create()
        // The dialog is created and shown before the buttons are wired, so each listener gets the
        // live dialog to dismiss.
        alertDialog.show()
        inflate.btnDelete.setOnClickListener(FilterClickListener(id, this, alertDialog, 0))
        inflate.ivClose.setOnClickListener(
            DialogDismissListener(
                alertDialog,
                1,
            ),
        )
        buttonSelect.setOnClickListener(FilterApplyClickListener(this, inflate, elementList, id, alertDialog, 0))
    }

    /**
     * Shows [filterList] (a tapped rule opens its dialog); the adapter is set on the first call
     * (FragmentCallback 8, once the profile is known), later calls redraw it.
     */
    fun showRules() {
        if (binding.recyclerView.adapter == null) {
            // The click lambda passes the row position as the id, which puts the dialog into edit
            // mode.
            privaRaFilterAdapter = PrivaRaFilterAdapter(filterList) { position, rule -> showFilterDialog(position, rule) }
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = privaRaFilterAdapter
        }
        updateEmptyState()
    }

    companion object {
        /**
         * Turns on and shows the value field and its label, and swaps the fragment's text watcher
         * for an EmptyTextWatcher.
         */
        fun configureFilterInput(
            privaraInformationFilterFragment: PrivaRaInformationFilterFragment,
            editText: EditText,
            textView: TextView,
        ) {
            ViewEnabler.enable(editText)
            textView.visibility = View.VISIBLE
            editText.visibility = View.VISIBLE
            privaraInformationFilterFragment.textWatcher?.let { editText.removeTextChangedListener(it) }
            editText.addTextChangedListener(EmptyTextWatcher())
            editText.setOnTouchListener(FilterTouchListener(0))
            // Replaces any existing input filters with one 50-character limit.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
            editText.setOnClickListener(FilterEmptyClickListener())
        }
    }
}
