/*
 * Gives the code-entry screen typed access to its back button, channel choice, countdown, sent-to
 * text, header image, code field and resend row. bind casts the root to RelativeLayout, and every
 * child is looked up once through find. A layout missing any of these ids therefore fails at bind
 * time, not later when the field is used.
 */
package com.valdevel.feature_user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.fendador.miterio.R;

/**
 * Binding for fragment_otp: header image, the sent-to text, the code field, the countdown, and the
 * resend row with its channel choice.
 */
public final class FragmentOtpBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View backButton;
    public final TextView channelButton;
    public final TextView channelLabel;
    public final TextView countdownText;
    public final TextView descriptionText;
    public final ImageView headerImage;
    public final EditText otpInput;
    public final TextView resendButton;
    public final LinearLayout resendLayout;

    private FragmentOtpBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        backButton = find(rootView, R.id.back_button);
        channelButton = find(rootView, R.id.channel_button);
        channelLabel = find(rootView, R.id.channel_label);
        countdownText = find(rootView, R.id.countdown_text);
        descriptionText = find(rootView, R.id.description_text);
        headerImage = find(rootView, R.id.header_image);
        otpInput = find(rootView, R.id.otp_input);
        resendButton = find(rootView, R.id.resend_button);
        resendLayout = find(rootView, R.id.resend_layout);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // ViewBindings.findChildViewById searches each child's subtree but not the root itself,
        // and returns null when the root is not a ViewGroup. The check below turns that null into
        // an exception.
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message; it throws Resources.NotFoundException when the id has no resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentOtpBinding bind(View view) {
        return new FragmentOtpBinding((RelativeLayout) view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
