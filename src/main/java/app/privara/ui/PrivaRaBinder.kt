/*
 * Builds a FragmentPrivaRaBinding from an inflated layout by looking up eight child views by id
 * and casting the root itself to SwipeRefreshLayout. The lookups run in a fixed nested order, and
 * a single variable holds the id being tried, so when any lookup returns null, control falls out
 * of the nesting with that id still set. The failure path turns that id into its resource name and
 * throws, naming the first missing view.
 */
package app.privara.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentPrivaRaBinding

/**
 * Binds the sumber data layout; fails with the id of the first missing view.
 */
object PrivaRaBinder : (View) -> FragmentPrivaRaBinding {
	override fun invoke(view: View): FragmentPrivaRaBinding {
		var btnEmptyReloadId = R.id.btn_empty_reload
		val tvEmptyReload = ViewBindings.findChildViewById<Button>(view, btnEmptyReloadId)
		if (tvEmptyReload != null) {
			btnEmptyReloadId = R.id.btn_send
			val btnSend = ViewBindings.findChildViewById<Button>(view, btnEmptyReloadId)
			if (btnSend != null) {
				btnEmptyReloadId = R.id.et_search
				val etSearch = ViewBindings.findChildViewById<EditText>(view, btnEmptyReloadId)
				if (etSearch != null) {
					btnEmptyReloadId = R.id.iv_empty
					val ivEmpty = ViewBindings.findChildViewById<ImageView>(view, btnEmptyReloadId)
					if (ivEmpty != null) {
						btnEmptyReloadId = R.id.ll_empty
						val llEmpty = ViewBindings.findChildViewById<LinearLayout>(view, btnEmptyReloadId)
						if (llEmpty != null) {
							btnEmptyReloadId = R.id.rv_local_gov
							val rvLocalGov = ViewBindings.findChildViewById<RecyclerView>(view, btnEmptyReloadId)
							if (rvLocalGov != null) {
								// The root is cast rather than looked up, so a root of another
								// type throws ClassCastException instead of the missing-view
								// error.
								val swipeContainer = view as SwipeRefreshLayout
								btnEmptyReloadId = R.id.tv_empty_detail
								val tvEmptyDetail = ViewBindings.findChildViewById<TextView>(view, btnEmptyReloadId)
								if (tvEmptyDetail != null) {
									btnEmptyReloadId = R.id.tv_empty_title
									val tvEmptyTitle = ViewBindings.findChildViewById<TextView>(view, btnEmptyReloadId)
									if (tvEmptyTitle != null) {
										// Arguments are positional and must follow the order of
										// the binding's constructor.
										return FragmentPrivaRaBinding(tvEmptyReload, btnSend, etSearch, ivEmpty, llEmpty, rvLocalGov, swipeContainer, tvEmptyDetail, tvEmptyTitle)
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; the id variable then holds the view that
		// failed.
		val resName = view.resources.getResourceName(btnEmptyReloadId)
		throw NullPointerException("Missing required view with ID: ".plus(resName))
	}
}
