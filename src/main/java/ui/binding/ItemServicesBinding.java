/*
 * Binds a service list item whose root is a LinearLayout, resolving ten children by id and
 * returning them with the root. bind checks each lookup before starting the next and throws,
 * naming the failed id, as soon as one returns null. The root itself is cast only when the result
 * is built.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevel.component_design.image.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServicesBinding implements ViewBinding {
    public final TextView descriptionText;
    public final TextView estimationText;
    public final TextView initialText;
    /**
     * infoImage is bound from iv_info, infoLayout from ll_info and parentLayout from ll_parent.
     */
    public final ImageView infoImage;
    public final LinearLayout infoLayout;
    public final TextView opdText;
    public final LinearLayout parentLayout;
    /**
     * Found under iv_service and cast to CircleImageView, so a different view class at that id
     * throws ClassCastException.
     */
    public final CircleImageView serviceImage;
    public final TextView titleText;
    /**
     * Bound from tv_operational_hour.
     */
    public final TextView dradaNexText;
    /**
     * The view given to bind, cast to LinearLayout; not looked up by id.
     */
    public final LinearLayout rootLayout;

    /**
     * Argument order differs from field order and matches bind's lookup order: rootLayout, the two
     * ImageViews, the two LinearLayouts, then six TextViews. Because those six share a type, a
     * swap still compiles.
     */
    public ItemServicesBinding(LinearLayout rootLayout, ImageView infoImage, CircleImageView serviceImage, LinearLayout infoLayout, LinearLayout parentLayout, TextView descriptionText, TextView estimationText, TextView initialText, TextView opdText, TextView dradaNexText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.infoImage = infoImage;
        this.serviceImage = serviceImage;
        this.infoLayout = infoLayout;
        this.parentLayout = parentLayout;
        this.descriptionText = descriptionText;
        this.estimationText = estimationText;
        this.initialText = initialText;
        this.opdText = opdText;
        this.dradaNexText = dradaNexText;
        this.titleText = titleText;
    }

    /**
     * idx is set before every lookup, so on failure it names the last id tried. For example, with
     * tv_opd missing, the seven earlier lookups succeed and the message names tv_opd.
     */
    public static ItemServicesBinding bind(View view) {
        int idx = app.resources3.ResourceIds.iv_info;
        ImageView infoImage = (ImageView) ViewBindings.findChildViewById(view, idx);
        if (infoImage != null) {
            idx = app.resources3.ResourceIds.iv_service;
            CircleImageView serviceImage = (CircleImageView) ViewBindings.findChildViewById(view, idx);
            if (serviceImage != null) {
                idx = app.resources3.ResourceIds.ll_info;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                if (infoLayout != null) {
                    idx = app.resources3.ResourceIds.ll_parent;
                    LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                    if (parentLayout != null) {
                        idx = app.resources3.ResourceIds.tv_description;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, idx);
                        if (descriptionText != null) {
                            idx = app.resources3.ResourceIds.tv_estimation;
                            TextView estimationText = (TextView) ViewBindings.findChildViewById(view, idx);
                            if (estimationText != null) {
                                idx = app.resources3.ResourceIds.tv_initial;
                                TextView initialText = (TextView) ViewBindings.findChildViewById(view, idx);
                                if (initialText != null) {
                                    idx = app.resources3.ResourceIds.tv_opd;
                                    TextView opdText = (TextView) ViewBindings.findChildViewById(view, idx);
                                    if (opdText != null) {
                                        idx = app.resources3.ResourceIds.tv_operational_hour;
                                        TextView dradaNexText = (TextView) ViewBindings.findChildViewById(view, idx);
                                        if (dradaNexText != null) {
                                            idx = app.resources3.ResourceIds.tv_title;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, idx);
                                            if (titleText != null) {
                                                // view is cast to LinearLayout only here, after all
                                                // ten lookups succeed, so a root of another type
                                                // throws ClassCastException rather than the
                                                // missing-view exception.
                                                return new ItemServicesBinding((LinearLayout) view, infoImage, serviceImage, infoLayout, parentLayout, descriptionText, estimationText, initialText, opdText, dradaNexText, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns idx into package:type/entry form, which becomes the
        // NullPointerException's message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the view given to bind, or whatever root the constructor received.
        return rootLayout;
    }
}
