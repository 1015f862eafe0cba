/*
 * Dispatches a tap on a form element to one of the renderer's actions, chosen by variant. Most
 * variants forward the element to a renderer callback or method. Two variants first store a JSON
 * copy of the element under a shared preference key: one then opens the attachment picker, and the
 * other clears the copy's attachment and redraws its views.
 */
package app.formbuilder.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.domain_form_builder.data.ElementDomainDao;

import app.config2.PrefsUtil;

public final class FormItemClickListener implements View.OnClickListener {

    // selects which action this listener performs
    public final int variant;
    public final ElementDomainDao dao;
    public final FormElementRenderer controller;

    public FormItemClickListener(ElementDomainDao dao, FormElementRenderer controller, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.controller = controller;
    }

    /**
     * Does the same as the other constructor; only the parameter order differs.
     */
    public FormItemClickListener(FormElementRenderer formController, ElementDomainDao elementDomainDao, int variant) {
        this.variant = variant;
        this.controller = formController;
        this.dao = elementDomainDao;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.variant;
        FormElementRenderer formController = this.controller;
        ElementDomainDao dao = this.dao;
        switch (i) {
            case 0:
                // Variants 0 and 1 both commit the element's text value and nothing else.
                formController.commitTextValue(dao);
                return;
            case 1:
                formController.commitTextValue(dao);
                return;
            case 2:
                // The loading state is set before the callback, so the element shows as busy for
                // as long as the callback runs.
                formController.setElementLoading(dao, true);
                formController.callback.invoke(dao);
                return;
            case 3:
                formController.onElementAdded.invoke(dao);
                return;
            // Variants 4 and 5 both open the element for editing.
            case 4:
                formController.onEdit.invoke(dao);
                return;
            case 5:
                formController.onEdit.invoke(dao);
                return;
            case 6:
                ElementDomainDao selected = ElementViewUtil.cloneElement(dao);
                String key = FormWidgetUtils.selectedFileElementDaoPrefix;
                // The saved JSON lets later code read back which element the picked file belongs
                // to, keyed by the shared prefix.
                PrefsUtil.putPreference(key, ValdevelApp.gson.toJson(selected));
                try {
                    InputMethodManager input = (InputMethodManager) v.getContext().getSystemService("input_method");
                    input.hideSoftInputFromWindow(v.getWindowToken(), 2);
                } catch (Exception e) {
                }
                formController.onAttachmentPick.invoke(selected);
                return;
            default:
                try {
                    ElementDomainDao cleared = ElementViewUtil.cloneElement(dao);
                    String prefKey = FormWidgetUtils.selectedFileElementDaoPrefix;
                    // The JSON is written before the attachment is cleared, so the stored copy
                    // still holds the old file path and send status.
                    PrefsUtil.putPreference(prefKey, ValdevelApp.gson.toJson(cleared));
                    AttachmentDomainDao attachmentDomainDao = cleared.getAttachmentDomainDao();
                    if (attachmentDomainDao != null) {
                        attachmentDomainDao.setFilePath(null);
                        attachmentDomainDao.setSendStatus(0);
                    }
                    // Only the clone is cleared and redrawn; the dao held by this listener keeps
                    // its attachment data.
                    formController.bindElementViews(cleared);
                    return;
                } catch (Exception e) {
                    // Any exception ends the click silently, and the element's views are not
                    // redrawn.
                    return;
                }
        }
    }
}
