/*
 * Gives the detail screen of one data-source row typed access to its form container, scroll view
 * and document list. PrivaRaDetailBinder finds all three views and passes them to the constructor.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_sumber_data_detail (one data-source row, PrivaRaDetailFragment);
 * PrivaRaDetailBinder looks the views up: the row's form is drawn into llFormBuilder inside
 * nvDetail, its files listed in rvDocument.
 */
public final class FragmentPrivaRaDetailBinding implements ViewBinding {
  public final LinearLayout llFormBuilder;
  public final NestedScrollView nvDetail;
  public final RecyclerView rvDocument;

  public FragmentPrivaRaDetailBinding(LinearLayout llFormBuilder, NestedScrollView nvDetail, RecyclerView rvDocument) {
    this.llFormBuilder = llFormBuilder;
    this.nvDetail = nvDetail;
    this.rvDocument = rvDocument;
  }

  @Override
  public View getRoot() {
    // No root field is kept. The root is read as nvDetail's parent on each call, so it follows
    // wherever nvDetail is attached, and a detached nvDetail yields null.
    return (View) nvDetail.getParent();
  }

  public static FragmentPrivaRaDetailBinding bind(View view) {
    return app.privara.ui.PrivaRaDetailBinder.INSTANCE.invoke(view);
  }
}
