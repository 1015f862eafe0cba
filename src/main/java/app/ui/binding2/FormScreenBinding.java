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

import views.ErrorMessages;

import app.resources8.IdRes;

import binding.ViewBinding;

/**
 * View references for the article form screen, resolved by bind from a NestedScrollView root
 * layout.
 */
public final class FormScreenBinding implements ViewBinding {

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

    /**
     * Looks up every required view in order and throws a NullPointerException at the first one
     * that is missing.
     */
    public static FormScreenBinding bind(View rootView) {
        // Holds the id of the view currently being looked up, so the exception can name the lookup
        // that failed.
        int id;
        
        id = IdRes.btn_save;
        Button button = (Button) ErrorMessages.findRequiredView(rootView, id);
        if (button != null) {
            
            id = IdRes.cg_tag;
            ChipGroup tagGroup = (ChipGroup) ErrorMessages.findRequiredView(rootView, id);
            if (tagGroup != null) {
                
                id = IdRes.et_article;
                EditText articleInput = (EditText) ErrorMessages.findRequiredView(rootView, id);
                if (articleInput != null) {
                    
                    id = IdRes.et_tag;
                    EditText tagInput = (EditText) ErrorMessages.findRequiredView(rootView, id);
                    if (tagInput != null) {
                        
                        id = IdRes.et_title;
                        EditText titleInput = (EditText) ErrorMessages.findRequiredView(rootView, id);
                        if (titleInput != null) {
                            
                            id = IdRes.iv_attachment;
                            ImageView attachmentIcon = (ImageView) ErrorMessages.findRequiredView(rootView, id);
                            if (attachmentIcon != null) {
                                
                                id = IdRes.iv_attachment_name;
                                // This view must exist for binding to succeed, but it is not
                                // passed to the binding.
                                TextView attachmentName = (TextView) ErrorMessages.findRequiredView(rootView, id);
                                if (attachmentName != null) {
                                    
                                    id = IdRes.ll_status;
                                    LinearLayout statusLayout = (LinearLayout) ErrorMessages.findRequiredView(rootView, id);
                                    if (statusLayout != null) {
                                        
                                        // NestedScrollView as root — no find needed
                                        NestedScrollView scrollView = (NestedScrollView) rootView;
                                        
                                        id = IdRes.rl_add_tag;
                                        RelativeLayout addTagLayout = (RelativeLayout) ErrorMessages.findRequiredView(rootView, id);
                                        if (addTagLayout != null) {
                                            
                                            id = IdRes.sp_category;
                                            Spinner categorySpinner = (Spinner) ErrorMessages.findRequiredView(rootView, id);
                                            if (categorySpinner != null) {
                                                
                                                id = IdRes.sw_status;
                                                SwitchCompat statusSwitch = (SwitchCompat) ErrorMessages.findRequiredView(rootView, id);
                                                if (statusSwitch != null) {
                                                    
                                                    id = IdRes.tv_article;
                                                    TextView articleLabel = (TextView) ErrorMessages.findRequiredView(rootView, id);
                                                    if (articleLabel != null) {
                                                        
                                                        id = IdRes.tv_attachment;
                                                        TextView attachmentLabel = (TextView) ErrorMessages.findRequiredView(rootView, id);
                                                        if (attachmentLabel != null) {
                                                            
                                                            id = IdRes.tv_category;
                                                            TextView categoryLabel = (TextView) ErrorMessages.findRequiredView(rootView, id);
                                                            if (categoryLabel != null) {
                                                                
                                                                id = IdRes.tv_tag;
                                                                TextView tagLabel = (TextView) ErrorMessages.findRequiredView(rootView, id);
                                                                if (tagLabel != null) {
                                                                    
                                                                    id = IdRes.tv_title;
                                                                    TextView titleLabel = (TextView) ErrorMessages.findRequiredView(rootView, id);
                                                                    if (titleLabel != null) {
                                                                        
                                                                        id = IdRes.vw_status;
                                                                        View statusDivider = ErrorMessages.findRequiredView(rootView, id);
                                                                        if (statusDivider != null) {
                                                                            return new FormScreenBinding(
                                                                                    button, tagGroup, articleInput, tagInput, titleInput,
                                                                                    attachmentIcon, statusLayout, addTagLayout,
                                                                                    categorySpinner, statusSwitch, articleLabel,
                                                                                    attachmentLabel, categoryLabel, tagLabel,
                                                                                    titleLabel, statusDivider);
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
        
        // Reached only when a lookup returned null; id still holds that view's id, and
        // getResourceName turns it into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
