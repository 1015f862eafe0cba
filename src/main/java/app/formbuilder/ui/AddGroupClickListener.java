/*
 * Handles a tap on a group's add control: it checks the current item list against a limit chosen
 * by variant and either shows a toast or hands a fresh copy of the element to the renderer. Each
 * variant reads only the list size and the element's maximum length, then the renderer's
 * onElementAction callback receives the copy together with that copy's group builder. The listener
 * keeps no state beyond its four final fields, so one instance can be reused for every click.
 */
package app.formbuilder.ui;

import android.content.Context;
import android.view.View;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;

import java.util.ArrayList;

import app.toast.ToastHelper;
import res.FormStrings;

public final class AddGroupClickListener implements View.OnClickListener {

    // selects which limit check this listener applies
    public final int variant;
    public final ElementDomainDao dao;
    /**
     * Only its size is read, so the element type of this raw list never matters here.
     */
    public final ArrayList items;
    public final FormElementRenderer controller;

    public AddGroupClickListener(ElementDomainDao elementDomainDao, ArrayList arrayList, FormElementRenderer formController, int variant) {
        this.variant = variant;
        this.dao = elementDomainDao;
        this.items = arrayList;
        this.controller = formController;
    }

    /**
     * Same as the four-argument constructor with variant fixed at 0, the branch that allows at
     * most one item.
     */
    public AddGroupClickListener(ArrayList arrayList, FormElementRenderer formController, ElementDomainDao elementDomainDao) {
        this.variant = 0;
        this.items = arrayList;
        this.controller = formController;
        this.dao = elementDomainDao;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.variant;
        FormElementRenderer formController = this.controller;
        ArrayList items = this.items;
        ElementDomainDao dao = this.dao;
        switch (i) {
            case 0:
                // Any existing item blocks the add, whatever the element's maximum length says.
                if (items.size() > 0) {
                    int messageRes = FormStrings.maximum_bobot;
                    Context context = formController.getContext();
                    ToastHelper.makeText(context, 0, context.getString(messageRes)).show();
                } else {
                    // A copy is passed on, so the callback never receives this listener's own dao.
                    ElementDomainDao elementClone = FormElementRenderer.copyElement(dao);
                    FormBuilderDomainDao builder = elementClone.getGroupBuilder();
                    formController.onElementAction.invoke(elementClone, builder);
                }
                return;
            case 1:
                // A null or non-positive maximum means no limit; e.g. maximum 3 with 3 items shows
                // the alert with 3 in it, while 2 items adds a fourth.
                if (dao.getMaximumLength() != null && dao.getMaximumLength().intValue() > 0 && items.size() >= dao.getMaximumLength().intValue()) {
                    int messageRes = FormStrings.maximum_accumulation_item_alert;
                    Object[] args = new Object[1];
                    args[0] = dao.getMaximumLength();
                    Context context = formController.getContext();
                    ToastHelper.makeText(context, 0, context.getString(messageRes, args)).show();
                } else {
                    ElementDomainDao elementClone = FormElementRenderer.copyElement(dao);
                    FormBuilderDomainDao builder = elementClone.getGroupBuilder();
                    formController.onElementAction.invoke(elementClone, builder);
                }
                return;
            default:
                // Same limit test as variant 1; only the alert text differs.
                if (dao.getMaximumLength() != null && dao.getMaximumLength().intValue() > 0 && items.size() >= dao.getMaximumLength().intValue()) {
                    int messageRes = FormStrings.maximum_group_item_alert;
                    Object[] args = new Object[1];
                    args[0] = dao.getMaximumLength();
                    Context context = formController.getContext();
                    ToastHelper.makeText(context, 0, context.getString(messageRes, args)).show();
                } else {
                    ElementDomainDao elementClone = FormElementRenderer.copyElement(dao);
                    FormBuilderDomainDao builder = elementClone.getGroupBuilder();
                    formController.onElementAction.invoke(elementClone, builder);
                }
                return;
        }
    }
}
