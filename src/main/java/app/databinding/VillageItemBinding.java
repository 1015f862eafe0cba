/*
 * Holds the views of one village row: the root layout, the llDesa layout, and the tvDesa and
 * tvKecamatan texts, passed in by the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_village, one village row (written by hand; VillageAdapter builds it). */
public final class VillageItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LinearLayout llDesa;
  @NonNull public final TextView tvDesa;
  @NonNull public final TextView tvKecamatan;

  /**
   * Only stores the views. Inflating and looking them up is the caller's job.
   */
  public VillageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDesa, @NonNull TextView tvDesa, @NonNull TextView tvKecamatan) {
    this.rootView = rootView;
    this.llDesa = llDesa;
    this.tvDesa = tvDesa;
    this.tvKecamatan = tvKecamatan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
