/*
 * Shows a list of forms as group rows, each with a title, a send-status marker and an unsent
 * label. onCreateViewHolder inflates the item layout and checks that each required child view is
 * present. It then wraps them in an ItemGroupBinding and a GroupItemViewHolder. onBindViewHolder
 * fills that holder from the item at the given position. The list passed in is kept as the
 * adapter's data, so later changes to it appear once the adapter is notified.
 */
package app.formbuilder.ui;

import android.app.Application;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.ActionClickListener;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.resources6.ViewIds;
import app.state.ColorIds;
import formbinding.ItemGroupBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormItemAdapter extends RecyclerView.Adapter {
	public final ArrayList<FormBuilderDomainDao> items;
	/**
	 * Callback that takes an Integer position and the form item at that position.
	 */
	public final Function2<? super Integer, ? super FormBuilderDomainDao, Unit> onItemClick;

	public FormItemAdapter(
			ArrayList<FormBuilderDomainDao> items,
			Function2<? super Integer, ? super FormBuilderDomainDao, Unit> onItemClick) {
		super();
		this.items = items;
		this.onItemClick = onItemClick;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns a GroupItemViewHolder.
		GroupItemViewHolder viewHolder = (GroupItemViewHolder) holder;
		FormBuilderDomainDao item = items.get(position);
		String title = item.getDescription();

		// The description is preferred, and a null or empty description falls back to the title.
		if (TextUtils.isEmpty(title)) {
			title = item.getTitle();
		}

		// The default is green with the unsent label hidden, and a send status of 0 switches to
		// red and shows the label. Both are reset on every bind because recycled holders may still
		// show an earlier item's state.
		int colorRes = ColorIds.green_2;
		TextView unsentText = viewHolder.unsentText;
		unsentText.setVisibility(View.GONE);
		if (item.getSendStatus() == 0) {
			colorRes = ColorIds.red_2;
			unsentText.setVisibility(View.VISIBLE);
		}

		// The color state list is resolved against the application context held by ValdevelApp,
		// not the parent view's context.
		Application application = ValdevelApp.application;
		ColorStateList stateList = ContextCompat.getColorStateList(application,
				colorRes);
		viewHolder.statusView.setBackgroundTintList(stateList);
		viewHolder.titleText.setText(title);
		// Each bind installs a new listener on the whole row that carries this adapter, the
		// position and the item.
		ActionClickListener listener = new ActionClickListener(this, position, item,
				1);
		viewHolder.layout.setOnClickListener(listener);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder result;
		// The view is inflated with attachToRoot false so that RecyclerView can attach it itself.
		// The root is expected to be a LinearLayout.
		View root = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_group,
				parent, false);
		LinearLayout linearLayout = (LinearLayout) root;
		// Id of the view that is looked up, reported when it is missing
		int id = ViewIds.tv_answer;
		// Each required child is looked up in turn, and id is updated before each lookup, so a
		// missing view is named in the exception. For example, if tv_answer is found but tv_unsent
		// is not, the message names tv_unsent.
		TextView answerText = (TextView) ViewBindings.findChildViewById(root, id);
		if (answerText != null) {
			id = ViewIds.tv_unsent;
			TextView unsentText = (TextView) ViewBindings.findChildViewById(root, id);
			if (unsentText != null) {
				id = ViewIds.v_line;
				// v_line only has to exist; it is not kept in the binding.
				if (ViewBindings.findChildViewById(root, id) != null) {
					id = ViewIds.vw_sent_status;
					View statusView = ViewBindings.findChildViewById(root, id);
					if (statusView != null) {
						// The root LinearLayout is passed twice, once as the binding root and once
						// as the row layout.
						ItemGroupBinding binding =
								new ItemGroupBinding(linearLayout, linearLayout, answerText, unsentText, statusView);
						result = new GroupItemViewHolder(binding);
						return result;
					}
				}
			}
		}

		// This is reached only when a lookup returned null, and the last id tried becomes the
		// resource name in the message.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
