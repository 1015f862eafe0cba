/*
 * Builds the home screen's view binding from an already inflated root view by finding each
 * required child by id, and fails fast when any child is absent. The single entry point, invoke,
 * walks the ids in a fixed order and casts each found view to its expected widget type. As soon as
 * a lookup returns null, it throws a NullPointerException that names the missing id's resource
 * name. Some lookups are kept only for that presence check. The rest are collected and passed by
 * position to the FragmentHomeBinding constructor, with the nested service item first wrapped in
 * its own ItemServicesBinding. No state is kept between calls.
 */
package app.home.menu

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ids.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.valdevel.component_design.RasioImageView
import id.fendador.feature_installer.databinding.FragmentHomeBinding
import ui.binding.ItemServicesBinding

/**
 * As a stateless object that implements the function type (View) -> FragmentHomeBinding, it can be
 * passed directly wherever a binding factory lambda is expected, and each call builds a new
 * binding.
 */
internal object HomeBindingFunction : (View) -> FragmentHomeBinding {

    /**
     * Precondition: view must be the root of the inflated home layout, because findChildViewById
     * searches only that view's descendants, and the root itself must be a RelativeLayout. The
     * first failing check ends the call with an exception, so a partially filled binding is never
     * returned.
     */
    override fun invoke(view: View): FragmentHomeBinding {

        // Every lookup follows one pattern. A null result takes the elvis branch and throws, while
        // a found view of the wrong class fails the nullable cast with ClassCastException. For
        // example, if cv_single_service were absent, the message would be the prefix followed by
        // the resource name getResourceName returns for that id.
        val cardSingleService = ViewBindings.findChildViewById(view, ViewIds.cv_single_service) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.cv_single_service)))

        // The result is thrown away. The lookup stays so that the layout must still contain
        // iv_header as a RasioImageView, or binding fails here.
        ViewBindings.findChildViewById(view, ViewIds.iv_header) as RasioImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.iv_header)))

        // Like iv_header, iv_kabkot_logo, iv_notif, ll_custom_home, ll_header, tv_edit_kabkot and
        // tv_tax_service_status are checked for presence and type only, and none of them reaches
        // the binding.
        ViewBindings.findChildViewById(view, ViewIds.iv_kabkot_logo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.iv_kabkot_logo)))

        ViewBindings.findChildViewById(view, ViewIds.iv_notif) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.iv_notif)))

        val ivNotifNew = ViewBindings.findChildViewById(view, ViewIds.iv_notif_new) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.iv_notif_new)))

        val ivSponsor = ViewBindings.findChildViewById(view, ViewIds.iv_sponsor) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.iv_sponsor)))

        val llBlogNotFound = ViewBindings.findChildViewById(view, ViewIds.ll_blog_not_found) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_blog_not_found)))

        val llContact = ViewBindings.findChildViewById(view, ViewIds.ll_contact) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_contact)))

        ViewBindings.findChildViewById(view, ViewIds.ll_custom_home) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_custom_home)))

        val llDailyServices = ViewBindings.findChildViewById(view, ViewIds.ll_daily_services) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_daily_services)))

        val llGovServices = ViewBindings.findChildViewById(view, ViewIds.ll_gov_services) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_gov_services)))

        ViewBindings.findChildViewById(view, ViewIds.ll_header) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_header)))

        val llKabkot = ViewBindings.findChildViewById(view, ViewIds.ll_kabkot) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_kabkot)))

        val llNews = ViewBindings.findChildViewById(view, ViewIds.ll_news) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_news)))

        // There is no cast here, because the found view is only handed to
        // ItemServicesBinding.bind, which resolves the service item's own children from it.
        val llSingleServices = ViewBindings.findChildViewById(view, ViewIds.ll_single_services)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_single_services)))
        // Because bind runs at this point, anything it throws surfaces before the lookups that
        // follow.
        val itemServices = ItemServicesBinding.bind(llSingleServices)

        val llTaxServices = ViewBindings.findChildViewById(view, ViewIds.ll_tax_services) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.ll_tax_services)))

        val lvLoading = ViewBindings.findChildViewById(view, ViewIds.lv_loading) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.lv_loading)))

        val nvDetail = ViewBindings.findChildViewById(view, ViewIds.nv_detail) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.nv_detail)))

        val rlNotif = ViewBindings.findChildViewById(view, ViewIds.rl_notif) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.rl_notif)))

        // the root view has to be a RelativeLayout
        view as RelativeLayout

        // The cast above throws ClassCastException for any other root type, and it runs only after
        // all earlier lookups have passed. From here on, view is smart-cast to RelativeLayout.
        val rvBlog = ViewBindings.findChildViewById(view, ViewIds.rv_blog) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.rv_blog)))

        val rvContact = ViewBindings.findChildViewById(view, ViewIds.rv_contact) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.rv_contact)))

        val rvDailyServices = ViewBindings.findChildViewById(view, ViewIds.rv_daily_service) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.rv_daily_service)))

        val rvGovServices = ViewBindings.findChildViewById(view, ViewIds.rv_gov_service) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.rv_gov_service)))

        val rvTaxServices = ViewBindings.findChildViewById(view, ViewIds.rv_tax_service) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.rv_tax_service)))

        val tvCopyright = ViewBindings.findChildViewById(view, ViewIds.tv_copyright) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_copyright)))

        ViewBindings.findChildViewById(view, ViewIds.tv_edit_kabkot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_edit_kabkot)))

        val tvInitial = ViewBindings.findChildViewById(view, ViewIds.tv_initial) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_initial)))

        val tvKabkotName = ViewBindings.findChildViewById(view, ViewIds.tv_kabkot_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_kabkot_name)))

        val tvMore = ViewBindings.findChildViewById(view, ViewIds.tv_more) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_more)))

        val tvName = ViewBindings.findChildViewById(view, ViewIds.tv_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_name)))

        ViewBindings.findChildViewById(view, ViewIds.tv_tax_service_status) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_tax_service_status)))

        // btn_action, btn_menu, error_container and mention_container are cast only to View, so
        // any widget class is accepted for these ids.
        val btnAction = ViewBindings.findChildViewById(view, ViewIds.btn_action) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.btn_action)))

        val btnMenu = ViewBindings.findChildViewById(view, ViewIds.btn_menu) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.btn_menu)))

        val errorContainer = ViewBindings.findChildViewById(view, ViewIds.error_container) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.error_container)))

        // fl_hospital must be a FrameLayout. It is the last lookup, so its failure is reported
        // only when every id above has been found.
        val flHospital = ViewBindings.findChildViewById(view, ViewIds.fl_hospital) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.fl_hospital)))

        val mentionContainer = ViewBindings.findChildViewById(view, ViewIds.mention_container) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.mention_container)))

        // The arguments are positional, so their order must match the FragmentHomeBinding
        // constructor exactly. The root view comes first, and itemServices sits between llNews and
        // llTaxServices. Adding a view to the layout means adding a lookup above and an argument
        // here in the matching slot.
        return FragmentHomeBinding(
            view,
            cardSingleService,
            ivNotifNew,
            ivSponsor,
            llBlogNotFound,
            llContact,
            llDailyServices,
            llGovServices,
            llKabkot,
            llNews,
            itemServices,
            llTaxServices,
            lvLoading,
            nvDetail,
            rlNotif,
            rvBlog,
            rvContact,
            rvDailyServices,
            rvGovServices,
            rvTaxServices,
            tvCopyright,
            tvInitial,
            tvKabkotName,
            tvMore,
            tvName,
            btnAction,
            btnMenu,
            errorContainer,
            flHospital,
            mentionContainer
        )
    }

}
