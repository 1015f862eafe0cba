/*
 * Same flow as LocalGovFormClickListener but bound to SelectMainLocalGovFragment: it tracks the
 * click, then opens a fixed external form address through a VIEW intent.
 */
package app.ui.localgov;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_utils.ui.localGovt.SelectMainLocalGovFragment;


import tracking.ClickTracker;

public final class SelectMainLocalGovFormClickListener implements View.OnClickListener {
    public final SelectMainLocalGovFragment fragment;

    public SelectMainLocalGovFormClickListener(View view, SelectMainLocalGovFragment selectMainLocalGovFragment) {
        this.fragment = selectMainLocalGovFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        if(view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.Companion, view);
        }

        Fragment fragment = this.fragment;

        fragment.getClass();
        // The intent names no target package, so the system picks which installed app opens the
        // address; startActivity throws ActivityNotFoundException if none can.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://forms.example/local-gov"));
        fragment.startActivity(intent);
    }
}
