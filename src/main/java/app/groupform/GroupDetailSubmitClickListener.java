/*
 * Handles the submit click on the group detail screen: after tracking the click, and only while
 * the fragment's isRequestingPermission returns true, it reads the answers from the form
 * container, keeps only results with a usable raw value, and copies those results back onto the
 * form's active, answered elements and officer elements. It then sets the form's send status from
 * a count of type 16 results, serializes a GroupResultDomainDao with the shared Gson and hands it
 * to the fragment under "GROUP_UPDATE_FILE_RESULT" before navigating up. Without a result it shows
 * the mandatory field message and stays.
 */
package app.groupform;

import android.text.TextUtils;
import android.view.View;

import app.text.StringUtils;
import app.formbuilder.ui.FormResultReader;
import app.resources3.StringResources;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.ElementResultDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao;
import com.valdevel.domain_form_builder.data.GroupResultDomainDao;
import com.valdevel.domain_form_builder.data.LocationResultDomainDao;
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment;

import tracking.ClickTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

/**
 * Holds only the fragment; the form, binding, pass values and navigation are all read through it
 * at click time, so the listener works on the fragment's current form.
 */
public final class GroupDetailSubmitClickListener implements View.OnClickListener {
    public final GroupDetailFragment fragment;

    /**
     * The view argument is ignored.
     */
    public GroupDetailSubmitClickListener(View view, GroupDetailFragment groupDetailFragment) {
        this.fragment = groupDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the branches so the later copy step can read the filtered result the
        // read step produced.
        FormBuilderResultDomainDao formBuilderResultDomainDao;
        boolean hasResult;
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        GroupDetailFragment groupDetailFragment = this.fragment;
        // When this returns false the click does nothing beyond tracking: no validation, no
        // message and no navigation.
        if (groupDetailFragment.isRequestingPermission()) {
            FormBuilderDomainDao formBuilderDomainDao = groupDetailFragment.getFormDao();
            if (formBuilderDomainDao != null) {
                if (formBuilderDomainDao != null) {
                    try {
                        // Reads the answers from the container with zero coordinates, an empty
                        // location map and true as the last argument; a null return ends in the
                        // mandatory field message below.
                        formBuilderResultDomainDao = new FormResultReader(groupDetailFragment.requireContext(), groupDetailFragment.getFormDao(), groupDetailFragment.getBinding().containerFormBase, groupDetailFragment.getPassId(), 0.0d, 0.0d, new HashMap<String, LocationResultDomainDao>(), true).buildFormResult(true, true);
                        if (formBuilderResultDomainDao != null) {
                            List elementResults = formBuilderResultDomainDao.getElementResults();
                            Collection filledResults = new ArrayList();
                            // Keeps a result only if its raw value is non-empty and contains
                            // neither "FilePath":null nor a semicolon; for example, the values
                            // "abc", "x;y" and "" keep only "abc".
                            for (Object item : elementResults) {
                                ElementResultDomainDao elementResultDomainDao = (ElementResultDomainDao) item;
                                if (!TextUtils.isEmpty(elementResultDomainDao.getRawValue()) && !("" + elementResultDomainDao.getRawValue()).equals("") && !kotlin.text.StringsKt.contains("" + elementResultDomainDao.getRawValue(), "\"FilePath\":null", false) && !kotlin.text.StringsKt.contains("" + elementResultDomainDao.getRawValue(), ";", false)) {
                                    filledResults.add(item);
                                }
                            }
                            // The result's list is replaced in every case, so when nothing passes
                            // the filter it becomes empty rather than keeping the unfiltered
                            // answers.
                            ArrayList keptResults = new ArrayList();
                            if (filledResults.size() > 0) {
                                keptResults.addAll(filledResults);
                            }
                            formBuilderResultDomainDao.setElementResults(keptResults);
                        }
                    } catch (Exception e) {
                        formBuilderResultDomainDao = null;
                    }
                } else {
                    formBuilderResultDomainDao = null;
                }
                // hasResult is true only when the form exists and a result was built; an empty
                // filtered list still counts as a result.
                hasResult = formBuilderResultDomainDao != null;
            } else {
                formBuilderResultDomainDao = null;
                hasResult = false;
            }
            if (hasResult) {
                // The form is fetched again here; if it is now null, the copy and send steps are
                // skipped but the screen still navigates up.
                FormBuilderDomainDao formBuilderDomainDao2 = groupDetailFragment.getFormDao();
                if (formBuilderDomainDao2 != null) {
                    // Narrows the form's elements in three passes: status 1, then a non-null
                    // current result, then a current raw value that passes the same usable-value
                    // test as the read step.
                    List elements = formBuilderDomainDao2.getElements();
                    Collection activeElements = new ArrayList();
                    Iterator it = elements.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object element = it.next();
                        if (((ElementDomainDao) element).getStatus() == 1) {
                            activeElements.add(element);
                        }
                    }
                    Collection answeredElements = new ArrayList();
                    Iterator it2 = activeElements.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object element = it2.next();
                        if (((ElementDomainDao) element).getElementResult() != null) {
                            answeredElements.add(element);
                        }
                    }
                    Collection filledElements = new ArrayList();
                    Iterator it3 = answeredElements.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object element = it3.next();
                        String rawValue = ((ElementDomainDao) element).getElementResult().getRawValue();
                        if (!TextUtils.isEmpty(rawValue) && !("" + rawValue).equals("") && !StringUtils.contains(rawValue, "\"FilePath\":null", false) && !StringUtils.contains(rawValue, ";", false)) {
                            filledElements.add(element);
                        }
                    }
                    Collection updatedElements = new ArrayList(filledElements.size());
                    Iterator it4 = filledElements.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        }
                        // Matching compares the element id stored in this element's current result
                        // with each filtered result's element id, not any id on the element
                        // itself.
                        ElementDomainDao elementDomainDao = (ElementDomainDao) it4.next();
                        List results = formBuilderResultDomainDao.getElementResults();
                        // Starting the list iterator at size makes hasPrevious and previous walk
                        // from the end toward index 0.
                        ListIterator resultIterator = results.listIterator(results.size());
                        ElementResultDomainDao match;
                        // Take the last result that belongs to this element
                        while (true) {
                            if (!resultIterator.hasPrevious()) {
                                match = null;
                                break;
                            }
                            Object previous = resultIterator.previous();
                            if (((ElementResultDomainDao) previous).getElementId() == elementDomainDao.getElementResult().getElementId()) {
                                match = (ElementResultDomainDao) previous;
                                break;
                            }
                        }
                        Unit unit = null;
                        // With no match the element keeps its current result; otherwise it now
                        // holds the filtered result object, e.g. results with element ids 4, 9, 4
                        // give an element whose result id is 4 the third entry.
                        if (match != null) {
                            elementDomainDao.setElementResult(match);
                            unit = Unit.INSTANCE;
                        }
                        updatedElements.add(unit);
                    }

                    // Officer elements go through the same three filters and the same match from
                    // the end of the filtered results as the main elements above.
                    FormBuilderDomainDao formBuilderDomainDao3 = groupDetailFragment.getFormDao();
                    List officerElements = formBuilderDomainDao3.getOfficerElements();
                    Collection activeOfficerElements = new ArrayList();
                    Iterator it5 = officerElements.iterator();
                    while (true) {
                        if (!it5.hasNext()) {
                            break;
                        }
                        Object element = it5.next();
                        if (((ElementDomainDao) element).getStatus() == 1) {
                            activeOfficerElements.add(element);
                        }
                    }
                    Collection answeredOfficerElements = new ArrayList();
                    Iterator it6 = activeOfficerElements.iterator();
                    while (true) {
                        if (!it6.hasNext()) {
                            break;
                        }
                        Object element = it6.next();
                        if (((ElementDomainDao) element).getElementResult() != null) {
                            answeredOfficerElements.add(element);
                        }
                    }
                    Collection filledOfficerElements = new ArrayList();
                    Iterator it7 = answeredOfficerElements.iterator();
                    while (true) {
                        if (!it7.hasNext()) {
                            break;
                        }
                        Object element = it7.next();
                        String rawValue2 = ((ElementDomainDao) element).getElementResult().getRawValue();
                        if (!TextUtils.isEmpty(rawValue2) && !("" + rawValue2).equals("") && !StringUtils.contains(rawValue2, "\"FilePath\":null", false) && !StringUtils.contains(rawValue2, ";", false)) {
                            filledOfficerElements.add(element);
                        }
                    }
                    Collection updatedOfficerElements = new ArrayList(filledOfficerElements.size());
                    Iterator iterator = filledOfficerElements.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ElementDomainDao officerElement = (ElementDomainDao) iterator.next();
                        List results = formBuilderResultDomainDao.getElementResults();
                        ListIterator it10 = results.listIterator(results.size());
                        ElementResultDomainDao match;
                        while (true) {
                            if (!it10.hasPrevious()) {
                                match = null;
                                break;
                            }
                            Object previous2 = it10.previous();
                            if (((ElementResultDomainDao) previous2).getElementId() == officerElement.getElementResult().getElementId()) {
                                match = (ElementResultDomainDao) previous2;
                                break;
                            }
                        }
                        Unit unit2 = null;
                        if (match != null) {
                            officerElement.setElementResult(match);
                            unit2 = Unit.INSTANCE;
                        }
                        updatedOfficerElements.add(unit2);
                    }

                    List<ElementResultDomainDao> elementResults2 = formBuilderResultDomainDao.getElementResults();
                    // Counts present results of type 16 that still hold a usable value
                    int pendingCount = 0;
                    if (!(elementResults2 instanceof Collection) || !elementResults2.isEmpty()) {
                        // Only the filtered results are counted, so a type 16 value that failed
                        // the usable-value test never adds to the count.
                        Iterator<ElementResultDomainDao> it11 = elementResults2.iterator();
                        while (it11.hasNext()) {
                            ElementResultDomainDao result = it11.next();
                            String rawValue3 = result.getRawValue();
                            // The ++pendingCount < 0 test catches int overflow past
                            // Integer.MAX_VALUE and reports it through the Kotlin count overflow
                            // helper; because of short-circuiting, the counter only grows when
                            // every earlier test passes.
                            if (result.getPresence() > 0 && result.getType() == 16 && !TextUtils.isEmpty(rawValue3) && !("" + rawValue3).equals("") && !StringUtils.contains(rawValue3, "\"FilePath\":null", false) && !StringUtils.contains(rawValue3, ";", false) && ++pendingCount < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Send status becomes 0 when at least one counted result exists and 1 when
                    // none do; for example, two present type 16 results with values give 0, and
                    // none give 1.
                    groupDetailFragment.getFormDao().setSendStatus(pendingCount > 0 ? 0 : 1);
                    ValdevelApp.Companion.getClass();
                    // The group result bundles the pass data with the form whose elements were
                    // just updated, so the copy steps above must run before this line.
                    GroupResultDomainDao groupResult = new GroupResultDomainDao(groupDetailFragment.getPassData(), groupDetailFragment.getFormDao(), false);
                    String json = ValdevelApp.gson.toJson(groupResult);
                    // The JSON is stored through the fragment under the key
                    // "GROUP_UPDATE_FILE_RESULT" before the screen is left.
                    groupDetailFragment.setPreviousResult(json, "GROUP_UPDATE_FILE_RESULT");
                }
                // Navigation happens whenever a result was built, even when the form was null at
                // the copy step.
                groupDetailFragment.navigateUp();
                return;
            }
            // Reached when no form was set, or reading failed or returned null; the user stays on
            // the screen with the mandatory field message.
            groupDetailFragment.showMessage(groupDetailFragment.getString(StringResources.mandatory_field_must_be_filled));
        }
    }
}
