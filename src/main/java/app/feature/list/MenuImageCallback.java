/*
 * Updates a menu row as its remote image loads. The initial text is shown when loading starts, and
 * the icon view is made visible whether the load succeeds or fails. It writes to the holder and
 * menu it was created with.
 */
package app.feature.list;

import android.graphics.Bitmap;
import android.view.View;

import app.image.ImageCallback;

import com.valdevel.domain_common.data.MenuDomainDao;

public class MenuImageCallback implements ImageCallback {
    public final MenuViewHolder holder;
    public final MenuDomainDao menu;

    public MenuImageCallback(MenuViewHolder holder, MenuDomainDao menu) {
        this.holder = holder;
        this.menu = menu;
    }

    @Override
    public void onLoadStarted() {
        holder.initialView.setText(menu.getInitial());
        holder.initialView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResourceReady(Bitmap image) {
        holder.iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        holder.iconView.setVisibility(View.VISIBLE);
    }

}
