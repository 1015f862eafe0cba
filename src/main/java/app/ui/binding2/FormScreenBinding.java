/*
 * Binds a form screen whose root is a NestedScrollView. The form has title and article inputs, a
 * category spinner, tag entry with a chip group, an attachment icon and name, a status switch with
 * a divider, and a save button. bind looks up seventeen children in a fixed order, each nested
 * inside the previous check, so the first missing view stops the chain and is named in a
 * NullPointerException. The root is cast only after the status layout is found, and it is attached
 * to the binding after construction. The public constructor alone never sets the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

import androidx.viewbinding.ViewBinding;

/**
 * Implements androidx ViewBinding, so getRoot is the method that binding-aware callers use to get
 * the inflated layout.
 */
public final class FormScreenBinding implements ViewBinding {

    /**
     * The view fields are final and set only in the constructor. Their order here does not match
     * the lookup order in bind.
     */
    public final Button button;
    public final ChipGroup tagGroup;
    public final EditText articleInput;
    public final EditText tagInput;
    public final EditText titleInput;
    public final ImageView attachmentIcon;
    public final LinearLayout statusLayout;
    public final RelativeLayout addTagLayout;
    public final Spinner categorySpinner;
    public final SwitchCompat statusSwitch;
    public final TextView articleLabel;
    public final TextView attachmentLabel;
    public final TextView categoryLabel;
    public final TextView tagLabel;
    public final TextView titleLabel;
    public final View statusDivider;
    /**
     * root is neither final nor a constructor parameter. Only bind assigns it, right after
     * construction, so a binding built directly keeps it null.
     */
    private View root;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Takes sixteen views, all stored unchanged with no null checks. Because many parameters share
     * a type, such as five TextViews and three EditTexts, a swapped argument compiles silently.
     * Keep call sites in parameter order.
     */
    public FormScreenBinding(Button button, ChipGroup tagGroup, EditText articleInput,
                             EditText tagInput, EditText titleInput, ImageView attachmentIcon,
                             LinearLayout statusLayout, RelativeLayout addTagLayout,
                             Spinner categorySpinner, SwitchCompat statusSwitch,
                             TextView articleLabel, TextView attachmentLabel,
                             TextView categoryLabel, TextView tagLabel,
                             TextView titleLabel, View statusDivider) {
        this.button = button;
        this.tagGroup = tagGroup;
        this.articleInput = articleInput;
        this.tagInput = tagInput;
        this.titleInput = titleInput;
        this.attachmentIcon = attachmentIcon;
        this.statusLayout = statusLayout;
        this.addTagLayout = addTagLayout;
        this.categorySpinner = categorySpinner;
        this.statusSwitch = statusSwitch;
        this.articleLabel = articleLabel;
        this.attachmentLabel = attachmentLabel;
        this.categoryLabel = categoryLabel;
        this.tagLabel = tagLabel;
        this.titleLabel = titleLabel;
        this.statusDivider = statusDivider;
    }

    public static FormScreenBinding bind(View rootView) {
        // id is updated before every lookup, so when one fails it still holds that view's id for
        // the message at the end.
        int id;
        
        // Lookups run in this order. When several views are missing, only the first one in this
        // chain is reported.
        id = ResourceIds.btn_save;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            
            id = ResourceIds.cg_tag;
            ChipGroup tagGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (tagGroup != null) {
                
                id = ResourceIds.et_article;
                EditText articleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (articleInput != null) {
                    
                    id = ResourceIds.et_tag;
                    EditText tagInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (tagInput != null) {
                        
                        id = ResourceIds.et_title;
                        EditText titleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (titleInput != null) {
                            
                            id = ResourceIds.iv_attachment;
                            ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (attachmentIcon != null) {
                                
                                id = ResourceIds.iv_attachment_name;
                                // The attachment name view must exist for bind to succeed, but the
                                // binding keeps no field for it.
                                TextView attachmentName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (attachmentName != null) {
                                    
                                    id = ResourceIds.ll_status;
                                    LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    // Once the status layout is found, the root is cast to
                                    // NestedScrollView. Any other root type throws
                                    // ClassCastException here, before the remaining lookups run.
                                    if (statusLayout != null) {
                                        
                                        // NestedScrollView as root — no find needed
                                        NestedScrollView scrollView = (NestedScrollView) rootView;
                                        
                                        id = ResourceIds.rl_add_tag;
                                        RelativeLayout addTagLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (addTagLayout != null) {
                                            
                                            // A failed lookup here, for example, leaves id as
                                            // ResourceIds.sp_category, and the exception names
                                            // that resource.
                                            id = ResourceIds.sp_category;
                                            Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                            if (categorySpinner != null) {
                                                
                                                id = ResourceIds.sw_status;
                                                SwitchCompat statusSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (statusSwitch != null) {
                                                    
                                                    id = ResourceIds.tv_article;
                                                    TextView articleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (articleLabel != null) {
                                                        
                                                        id = ResourceIds.tv_attachment;
                                                        TextView attachmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (attachmentLabel != null) {
                                                            
                                                            id = ResourceIds.tv_category;
                                                            TextView categoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (categoryLabel != null) {
                                                                
                                                                id = ResourceIds.tv_tag;
                                                                TextView tagLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tagLabel != null) {
                                                                    
                                                                    id = ResourceIds.tv_title;
                                                                    TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleLabel != null) {
                                                                        
                                                                        id = ResourceIds.vw_status;
                                                                        // The divider is a plain View, so it needs no cast.
                                                                        // Any view type under vw_status is accepted.
                                                                        View statusDivider = ViewBindings.findChildViewById(rootView, id);
                                                                        if (statusDivider != null) {
                                                                            // Arguments follow the constructor's parameter
                                                                            // order, not the lookup order. The attachment name
                                                                            // view found earlier is not passed.
                                                                            FormScreenBinding binding = new FormScreenBinding(
                                                                                    button, tagGroup, articleInput, tagInput, titleInput,
                                                                                    attachmentIcon, statusLayout, addTagLayout,
                                                                                    categorySpinner, statusSwitch, articleLabel,
                                                                                    attachmentLabel, categoryLabel, tagLabel,
                                                                                    titleLabel, statusDivider);
                                                                            // The root is set after construction because the
                                                                            // constructor has no root parameter. Without this
                                                                            // line, getRoot would return null.
                                                                            binding.root = scrollView;
                                                                            return binding;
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
                                    
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        // Reached from any failed check. The message uses the id left by the last lookup, e.g.
        // "Missing required view with ID: " followed by the resource name of vw_status when only
        // the divider is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
