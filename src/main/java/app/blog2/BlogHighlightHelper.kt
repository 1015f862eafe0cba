/*
 * Shows a non-cancelable dialog that pages through the blog posts created in the last seven days,
 * unless a highlight has already been opened. showHighlightDialog checks a stored preference
 * first, then filters the list by creation time. If any posts remain, it inflates the dialog and
 * wires a ViewPager2 with a HighlightAdapter and a TabLayout indicator. Choosing a page runs
 * BlogHighlightLambda, which writes that preference, so every later call returns early.
 */
package app.blog2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.blog.list.HighlightAdapter
import app.common.TabConfigCallback
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import app.files.DateUtils
import app.resources8.DimenRes
import app.resources3.ResourceIds as IdRes
import app.resources8.LayoutResourceIds
import com.google.android.material.tabs.TabLayoutMediator
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_utils.data.BlogDomainDao
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import transformer.OffsetPageTransformer

/**
 * Shows a dialog with the blog posts created in the last seven days, as long as
 * no highlighted post has been opened yet.
 */
object BlogHighlightHelper {

    @JvmStatic
    fun showHighlightDialog(fragment: BaseAppFragment, list: ArrayList<Any?>) {
        // BlogHighlightLambda stores this key when a page is chosen; any non-empty value
        // suppresses the dialog.
        if (!TextUtils.isEmpty(PrefsUtil.getPreference(ApiEndpoints.showBlogHighlightKey))) {
            return
        }

        val recentPosts = ArrayList<Any?>()
        for (item in list) {
            // A null element or one that is not a BlogDomainDao makes this cast throw.
            val data = item as BlogDomainDao
            val createdAt = data.createdAt
            val locale = DateUtils.indonesianLocale
            val currentTimeMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(currentTimeMillis)
            // Field 5 is Calendar.DAY_OF_MONTH, so the cutoff is exactly seven days before now,
            // recomputed for each item. At 10:00 on the 15th the cutoff is 10:00 on the 8th, so a
            // post created at 09:59 on the 8th is dropped.
            calendar.add(5, -7)
            // createdAt is compared as epoch milliseconds and must be strictly greater, so a post
            // created exactly at the cutoff is excluded.
            if (createdAt > calendar.getTimeInMillis()) {
                recentPosts.add(item)
            }
        }

        // With no recent posts, no dialog is built.
        if (recentPosts.size > 0) {
            val context = fragment.context
            // The `!!` throws if the fragment is not attached to a context.
            val builder = AlertDialog.Builder(context!!)
            val dao = context.getSystemService("layout_inflater") as LayoutInflater
            val dialog = dao.inflate(LayoutResourceIds.alert_highlight_blog, null as ViewGroup?)
            builder.setView(dialog)
            val alertDialog = builder.create()
            alertDialog.show()
            // With both cancel flags off, back presses and outside taps do not close the dialog;
            // the close icon gets a listener holding the dialog.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            val view = dialog.findViewById<ImageView>(IdRes.iv_close)
            val viewPager = dialog.findViewById<ViewPager2>(IdRes.vp_news)
            val tabLayout = dialog.findViewById<TabLayout>(IdRes.tl_news)
            view.setOnClickListener(DismissOnClickListener(view, alertDialog))

            // Kind 0 selects the blog-highlight branch of BlogHighlightLambda, which dismisses
            // this dialog and navigates.
            val lambda = BlogHighlightLambda(alertDialog, context, fragment, 0)
            // The unchecked cast holds because every element was cast to BlogDomainDao in the
            // loop.
            val adapter = HighlightAdapter(recentPosts as List<BlogDomainDao>, lambda)
            // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL.
            viewPager.setOrientation(0)
            viewPager.setAdapter(adapter)
            // Turning off clipping and keeping three pages offscreen lets neighbouring pages be
            // drawn beside the current one, so the offsets applied by the transformer show the
            // adjacent cards.
            viewPager.setClipToPadding(false)
            viewPager.setClipChildren(false)
            viewPager.setOffscreenPageLimit(3)
            val dim1 = fragment.getResources().getDimensionPixelOffset(DimenRes.blogHighlightPageMargin)
            val dim2 = fragment.getResources().getDimensionPixelOffset(DimenRes.blogHighlightOffset)
            viewPager.setPageTransformer(OffsetPageTransformer(dim2, dim1, 0))
            // Attaching the mediator creates one tab per adapter item and keeps the tab selection
            // in sync with the pager.
            TabLayoutMediator(tabLayout, viewPager, TabConfigCallback(9)).attach()
        }
    }
}
