/*
 * Wraps an inflated fragment_group_detail view: bind casts it to LinearLayout and the constructor
 * finds each child once by id. findViewById gives null for an id the layout lacks, and the field
 * keeps that null. Some field names differ from their ids: scrollView comes from
 * group_detail_scroll, previewView from group_detail_preview and submitView from
 * group_detail_submit.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * View binding of fragment_group_detail (GroupDetailFragment): the row's form is drawn into
 * containerFormBase; btPrint holds the print button (previewView); submitView refreshes.
 */
public final class FragmentGroupDetailBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final NestedScrollView scrollView;
  public final LinearLayout containerFormBase;
  public final RecyclerView recyclerViewServicePoint;
  public final LinearLayout btPrint;
  public final Button previewView;
  public final Button submitView;

  private FragmentGroupDetailBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.scrollView = rootView.findViewById(R.id.group_detail_scroll);
    this.containerFormBase = rootView.findViewById(R.id.container_form_base);
    this.recyclerViewServicePoint = rootView.findViewById(R.id.recycler_view_service_point);
    this.btPrint = rootView.findViewById(R.id.bt_print);
    this.previewView = rootView.findViewById(R.id.group_detail_preview);
    this.submitView = rootView.findViewById(R.id.group_detail_submit);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGroupDetailBinding bind(View view) {
    return new FragmentGroupDetailBinding((LinearLayout) view);
  }
}
