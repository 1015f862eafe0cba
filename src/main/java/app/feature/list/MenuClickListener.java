/*
 * Handles a tap on a menu row. It first records the click, then passes the menu to the adapter's
 * onItemClick function only if the menu has a non-empty URL. Otherwise the tap has no effect
 * beyond tracking.
 */
package app.feature.list;

import android.text.TextUtils;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_common.data.MenuDomainDao;

import tracking.ClickTracker;

public class MenuClickListener implements View.OnClickListener {
    public final MenuDomainDao menu;
    public final MenuAdapter handler;

    public MenuClickListener(final View itemView, MenuDomainDao menu, MenuAdapter handler) {
        this.menu = menu;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.Companion, view);
        }

        if (!TextUtils.isEmpty(menu.getUrl())) {
            handler.onItemClick.invoke(menu);
        }
    }
}
