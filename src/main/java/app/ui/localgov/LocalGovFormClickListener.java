/*
 * Click handler that records the click, then opens a fixed external form address in whichever app
 * handles a VIEW intent, started from the held LocalGovFragment.
 */
package app.ui.localgov;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_utils.ui.localGovt.LocalGovFragment;


import tracking.ClickTracker;

public final class LocalGovFormClickListener implements View.OnClickListener {
    public final LocalGovFragment fragment;

    public LocalGovFormClickListener(View view, LocalGovFragment localGovFragment) {
        this.fragment = localGovFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Tracking runs only when the clicked view has a context; the intent is started either
        // way.
        if(view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.Companion, view);
        }

        Fragment fragment = this.fragment;

        fragment.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://forms.example/local-gov"));
        fragment.startActivity(intent);
    }
}
