/*
 * Creates a FragmentPrivaRaDetailBinding by checking, in a fixed nested order, that seven child
 * views exist and that the root is a RelativeLayout. A single id variable tracks the lookup in
 * progress, so the first null leaves its id behind for the failure path, which throws with that
 * view's resource name. Only the form builder layout, the scroll view and the document list go
 * into the binding, yet the other four views must still be present.
 */
package app.privara.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentPrivaRaDetailBinding

/**
 * Binds the sumber data detail layout; fails with the id of the first missing view.
 */
object PrivaRaDetailBinder : (View) -> FragmentPrivaRaDetailBinding {
	override fun invoke(view: View): FragmentPrivaRaDetailBinding {
		var llFormBuilderId = R.id.ll_form_builder
		val llFormBuilder = ViewBindings.findChildViewById<LinearLayout>(view, llFormBuilderId)
		if (llFormBuilder != null) {
			llFormBuilderId = R.id.nv_detail
			val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, llFormBuilderId)
			if (nestedScrollView != null) {
				llFormBuilderId = R.id.rv_document
				val rvDocument = ViewBindings.findChildViewById<RecyclerView>(view, llFormBuilderId)
				if (rvDocument != null) {
					llFormBuilderId = R.id.tv_attachment
					val tvAttachment = ViewBindings.findChildViewById<TextView>(view, llFormBuilderId)
					if (tvAttachment != null) {
						llFormBuilderId = R.id.tv_description
						val tvDescription = ViewBindings.findChildViewById<TextView>(view, llFormBuilderId)
						if (tvDescription != null) {
							llFormBuilderId = R.id.tv_description_title
							val tvTitle = ViewBindings.findChildViewById<TextView>(view, llFormBuilderId)
							if (tvTitle != null) {
								llFormBuilderId = R.id.tv_history
								val tvHistory = ViewBindings.findChildViewById<TextView>(view, llFormBuilderId)
								if (tvHistory != null) {
									// A root that is not a RelativeLayout throws
									// ClassCastException here, after all seven lookups have
									// succeeded.
									val rootView = view as RelativeLayout
									return FragmentPrivaRaDetailBinding((llFormBuilder), (nestedScrollView), (rvDocument))
								}
							}
						}
					}
				}
			}
		}
		val resName = view.resources.getResourceName(llFormBuilderId)
		throw NullPointerException("Missing required view with ID: ".plus(resName))
	}
}
