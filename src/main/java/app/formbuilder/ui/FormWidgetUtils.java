/*
 * Gathers static helpers for form widgets: string keys built from fixed prefixes plus an element,
 * form or index id, an edit-permission check against the session user, and margin and view-id
 * helpers. The keys tag views so other code can find them again, as AmountTextWatcher does with
 * titleKey and findViewWithTag. resolveAuthorization reads SessionStore's current user and officer
 * and the element's authorization entries, and isElementAccessible and shouldHideBySetting build
 * on its result. No instance state is kept.
 */
package app.formbuilder.ui;

import android.view.View;
import android.view.ViewGroup;

import com.valdevel.domain_form_builder.data.ElementAuthorizationDomainDao;
import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.domain_user.data.OfficerDomainDao;
import com.valdevel.domain_user.data.UserDomainDao;
import com.valdevel.domain_user.data.UserRoleDomainDao;

import java.util.Iterator;
import java.util.List;

import app.text.StringUtils;
import app.core.KeyBuilder;
import session.SessionStore;
import app.ui.DensityUtils;

public final class FormWidgetUtils {
    public static final String formPrefix = StringUtils.concat("FORMBUILDER_WIDGET_", "FORM_");
    public static final String titlePrefix = StringUtils.concat("FORMBUILDER_WIDGET_", "TITLE_");
    public static final String viewPrefix = StringUtils.concat("FORMBUILDER_WIDGET_", "VIEW_");
    public static final String titleDescPrefix = StringUtils.concat("FORMBUILDER_WIDGET_", "TITLE_DESC_");
    public static final String layoutPrefix = StringUtils.concat("FORMBUILDER_WIDGET_", "LAYOUT_");
    public static final String mapPrefix = "WIDGET_MAP_";
    public static final String supportMapFragmentPrefix = "WIDGET_SUPPORT_MAP_FRAGMENT_ELEMENT_";
    public static final String mediaVideoPrefix = "WIDGET_MEDIA_VIDEO_";
    public static final String mediaErrorLayoutPrefix = "WIDGET_MEDIA_ERROR_LAYOUT_";
    public static final String mediaErrorLayoutTextPrefix = "WIDGET_MEDIA_ERROR_LAYOUT_TEXT_";
    /**
     * Some prefixes begin with another one: WIDGET_INFO_LIST_ starts the error, search, title,
     * research and filter forms, and WIDGET_MEDIA_ERROR_LAYOUT_ starts its _TEXT_ form. Keys must
     * therefore be compared whole, because a startsWith test on the shorter prefix would also
     * accept the longer ones.
     */
    public static final String infoListPrefix = "WIDGET_INFO_LIST_";
    public static final String infoListErrorPrefix = "WIDGET_INFO_LIST_ERROR_";
    public static final String infoListSearchPrefix = "WIDGET_INFO_LIST_SEARCH_";
    public static final String infoListTitlePrefix = "WIDGET_INFO_LIST_TITLE_";
    public static final String infoListResearchPrefix = "WIDGET_INFO_LIST_RESEARCH_";
    public static final String infoListFilterPrefix = "WIDGET_INFO_LIST_FILTER_";
    public static final String infoGroupTitlePrefix = "WIDGET_INFO_GROUP_TITLE_";
    public static final String infoMapLayoutPrefix = "WIDGET_INFO_MAP_LAYOUT_";
    public static final String infoMapTextViewPrefix = "WIDGET_INFO_MAP_TEXTVIEW_";
    public static final String privaRaCardPrefix = "WIDGET_PRIVARA_CARD_";
    public static final String privaRaLayoutPrefix = "WIDGET_PRIVARA_LAYOUT_";
    public static final String privaRaTextViewPrefix = "WIDGET_PRIVARA_TEXTVIEW_";

    public static final int constantOne = 1;
    public static final int constantTwo = 2;
    public static final int constantThree = 3;
    public static final int constantMinusOne = -1;

    public static final String areaLoadingSuffix = "_AREA_LOADING";
    public static final String areaRefreshSuffix = "_AREA_REFRESH";
    public static final String areaDataSuffix = "_AREA_DATA";
    public static final String dropdownDataSuffix = "_DROPDOWN_DATA";
    public static final String recyclerDescriptionSuffix = "_RECYCLER_DESCRIPTION";

    public static final String fileElementDaoPrefix = "WIDGET_FILE_ELEMENT_DAO";
    public static final String selectedFileElementDaoPrefix = "SELECTED_WIDGET_FILE_ELEMENT_DAO";
    public static final String fileLayoutDownloadPrefix = "WIDGET_FILE_LAYOUT_DOWNLOAD_";

    public static final String fileHintKey = "WIDGET_FILE_HINT";
    public static final String fileCancelKey = "WIDGET_FILE_CANCEL";
    public static final String fileUploadKey = "WIDGET_FILE_UPLOAD";


    /**
     * Returns 1 when an authorization entry matches the session user. It returns 0 when there is
     * no current user or the user has no officer record, and otherwise the form's
     * unauthorized-element action value. Entries are checked in list order, and the first match
     * ends the loop; an empty list goes straight to the form value. A form whose action value is 1
     * therefore makes unmatched elements count as authorized too.
     */
    public static int resolveAuthorization(ElementDomainDao element, FormBuilderDomainDao formBuilder) {
        UserDomainDao user = SessionStore.currentUser();
        if (user == null) return 0;
        UserDomainDao currentUser = SessionStore.currentUser();
        OfficerDomainDao officer = currentUser != null ? currentUser.getOfficerDomainDao() : null;
        if (officer == null) return 0;
        // The list is iterated directly, so the element must return a non-null list.
        List<ElementAuthorizationDomainDao> authorizations = element.getElementAuthorization();
        boolean authorized = false;
        Iterator<ElementAuthorizationDomainDao> it = authorizations.iterator();
        while (true) {
            if (!it.hasNext()) break;
            ElementAuthorizationDomainDao auth = it.next();
            // The reference type picks what the reference id is compared with: 1 the user id, 2
            // any role id, 3 the officer's dinas id, 4 its pegawai id.
            int type = auth.getReferenceType();
            int id = auth.getReferenceId();
            if (type == 1) {
                Integer userId = user.getId();
                if (userId != null && id == userId.intValue()) { authorized = true; break; }
            } else if (type == 2) {
                // A user without a role list skips this entry and the loop moves on to the next
                // one; roles with a null id are passed over.
                if (user.getRoles() == null) continue;
                Iterator<UserRoleDomainDao> roleIt = ((Iterable<UserRoleDomainDao>) user.getRoles()).iterator();
                UserRoleDomainDao role = null;
                while (roleIt.hasNext()) {
                    UserRoleDomainDao r = roleIt.next();
                    if (r.getId() == null) continue;
                    Integer rid = r.getId();
                    if (rid != null && rid.intValue() == id) { role = r; break; }
                }
                if (role != null) { authorized = true; break; }
            } else if (type == 3) {
                // Reference id 0 defers to the form's list of editable element ids
                if (id == 0) {
                    List<Integer> editable = formBuilder.getNodeEditableElementIds();
                    if (editable.contains(element.getElementId())) { authorized = true; break; }
                } else {
                    if (id == officer.getDinasId()) { authorized = true; break; }
                }
            } else if (type == 4) {
                if (id == officer.getPegawaiId()) { authorized = true; break; }
            } else {
                if (id == officer.getDivisiId()) { authorized = true; break; }
            }
        }
        if (!authorized) return formBuilder.getNodeUnauthElementAction();
        return 1;
    }

    public static boolean isElementAccessible(ElementDomainDao element, FormBuilderDomainDao formBuilder) {
        // A null form is replaced by a freshly constructed FormBuilderDomainDao, so the type-3,
        // id-0 check and the unauthorized fallback read that object's default values.
        if (formBuilder == null) formBuilder = new FormBuilderDomainDao();
        // The || stops before resolveAuthorization for type 9, so those elements need no session
        // lookup. Only an exact result of 1 counts, so 0 and any other action value mean not
        // accessible.
        return element.getType() == 9 || resolveAuthorization(element, formBuilder) == 1;
    }

    /**
     * Whether the form's authorization settings let the current officer fill [element] (then it is
     * drawn as an input; otherwise its answer is shown).
     */
    public static boolean shouldHideBySetting(ElementDomainDao element, FormBuilderDomainDao formBuilder) {
        return isElementAccessible(element, formBuilder);
    }

    /**
     * Each key builder passes a fresh StringBuilder to KeyBuilder.build, so no buffer is shared
     * between calls.
     */
    public static String formKey(FormBuilderDomainDao formBuilder) {
        return KeyBuilder.build(new StringBuilder(), formPrefix, formBuilder.getFormId());
    }

    public static String viewKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), viewPrefix, element.getElementId());
    }

    public static String titleKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), titlePrefix, element.getElementId());
    }

    public static String titleDescKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), titleDescPrefix, element.getElementId());
    }

    public static String layoutKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), layoutPrefix, element.getElementId());
    }

    /**
     * Uses StringUtils.concatNumber on the bare root instead of KeyBuilder; indexedWidgetKey
     * extends this result.
     */
    public static String widgetKey(ElementDomainDao element) {
        return StringUtils.concatNumber("FORMBUILDER_WIDGET_", element.getElementId());
    }

    public static String supportMapFragmentKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), supportMapFragmentPrefix, element.getElementId());
    }

    public static String infoListSearchKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), infoListSearchPrefix, element.getElementId());
    }

    public static String infoListFilterKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), infoListFilterPrefix, element.getElementId());
    }

    public static String mediaErrorLayoutTextKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), mediaErrorLayoutTextPrefix, element.getElementId());
    }

    public static String infoListKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), infoListPrefix, element.getElementId());
    }

    public static String privaRaTextViewKey(int index) {
        return KeyBuilder.build(new StringBuilder(), privaRaTextViewPrefix, index);
    }

    public static String infoMapTextViewKey(int index) {
        return KeyBuilder.build(new StringBuilder(), infoMapTextViewPrefix, index);
    }

    public static String infoMapLayoutKey(int index) {
        return KeyBuilder.build(new StringBuilder(), infoMapLayoutPrefix, index);
    }

    public static String fileElementDaoKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), fileElementDaoPrefix, element.getElementId());
    }

    public static String infoListResearchKey(ElementDomainDao element) {
        return KeyBuilder.build(new StringBuilder(), infoListResearchPrefix, element.getElementId());
    }

    /**
     * For a widgetKey result K and index 2, the result is K followed by "_2".
     */
    public static String indexedWidgetKey(ElementDomainDao element, int index) {
        return FormWidgetUtils.widgetKey(element) + "_" + index;
    }

    /**
     * The view must already carry MarginLayoutParams, or the cast fails. Only values above 0 are
     * converted with DensityUtils.dpToPx and written, so 0 or a negative value leaves that side's
     * current margin as it was. setLayoutParams applies the change.
     */
    public static void applyMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left > 0) lp.leftMargin = DensityUtils.dpToPx(left);
        if (top > 0) lp.topMargin = DensityUtils.dpToPx(top);
        if (right > 0) lp.rightMargin = DensityUtils.dpToPx(right);
        if (bottom > 0) lp.bottomMargin = DensityUtils.dpToPx(bottom);
        view.setLayoutParams(lp);
    }

    // Each set bit of skipMask passes 0 for the matching margin instead of the given value
    public static void applyMarginsWithDefaults(View view, int left, int top, int right, int bottom, int skipMask) {
        // Because applyMargins ignores 0, a set bit keeps that side's current margin. skipMask 5
        // (bits 1 and 4) leaves left and right alone and applies top and bottom.
        applyMargins(view,
                (skipMask & 1) != 0 ? 0 : left,
                (skipMask & 2) != 0 ? 0 : top,
                (skipMask & 4) != 0 ? 0 : right,
                (skipMask & 8) != 0 ? 0 : bottom);
    }

    /**
     * View.generateViewId returns a positive id, so the negated result is negative.
     */
    public static int newViewId() {
        return View.generateViewId() * -1;
    }

    /** The log tag of the form widgets (the data-source detail's setup names it). */
    public static final String TAG = "FormWidgetUtils";
}
