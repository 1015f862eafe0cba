/*
 * Binds an inflated blog fragment layout to a FragmentBlogBinding by looking up each required
 * child view by id. The lookups run in a fixed order, each nested under the success of the one
 * before it. The first missing view stops the chain, and its id is reported in the thrown
 * exception. The root view itself becomes the binding's SwipeRefreshLayout.
 */
package aa

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.FragmentBlogBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import resources.R
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Implements Function1 with untyped input and output, so callers get back Any and must cast the
 * result to FragmentBlogBinding.
 */
object BlogBindingFactory : FunctionReferenceImpl(1, FragmentBlogBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/valdevel/feature_utils/databinding/FragmentBlogBinding;", 0), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // An argument that is not a View makes this cast throw before any lookup runs.
        val p02 = p0 as View
        // Tracks the view id being looked up so a missing view can be reported
        var id = R.id.btn_empty_reload
        val btnEmptyReload = ViewLookup.findChildViewById(p02, id) as Button?
        if (btnEmptyReload != null) {
            id = R.id.iv_empty
            val ivEmpty = ViewLookup.findChildViewById(p02, id) as ImageView?
            if (ivEmpty != null) {
                id = R.id.ll_empty
                val llEmpty = ViewLookup.findChildViewById(p02, id) as LinearLayout?
                if (llEmpty != null) {
                    id = R.id.rl_parent
                    // rl_parent is only checked for presence; it is not passed into the binding.
                    if ((ViewLookup.findChildViewById(p02, id) as RelativeLayout?) != null) {
                        id = R.id.rv_blog
                        val rvBlog = ViewLookup.findChildViewById(p02, id) as RecyclerView?
                        if (rvBlog != null) {
                            // The root view, not a child, is used as the SwipeRefreshLayout, so a
                            // root of any other type makes this cast throw.
                            val swipeRefreshLayout = p02 as SwipeRefreshLayout
                            id = R.id.tv_empty_detail
                            val tvEmptyDetail = ViewLookup.findChildViewById(p02, id) as TextView?
                            if (tvEmptyDetail != null) {
                                id = R.id.tv_empty_title
                                val tvEmptyTitle = ViewLookup.findChildViewById(p02, id) as TextView?
                                if (tvEmptyTitle != null) {
                                    return FragmentBlogBinding(
                                        btnEmptyReload,
                                        ivEmpty,
                                        llEmpty,
                                        rvBlog,
                                        swipeRefreshLayout,
                                        tvEmptyDetail,
                                        tvEmptyTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_empty_reload and iv_empty are found but ll_empty is not, id still
        // holds R.id.ll_empty, so that view's full resource name goes into the message.
        val resourceName = p02.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
