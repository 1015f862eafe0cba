/*
 * Holds every view of the installer home that other code touches, as final fields filled once by
 * the single constructor. There is no inflate or bind here, so whoever builds it must find each
 * view and pass it in. The binding itself does no lookup and no null check. getRoot exposes the
 * RelativeLayout root, the only private field.
 */
package id.fendador.feature_installer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ui.binding.ItemServicesBinding;

/** Binding of the installer home's fragment_home, as app.home.menu.HomeBindingFunction builds it. */
public final class FragmentHomeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView cvSingleService;
    public final ImageView ivNotifNew;
    public final ImageView ivSponsor;
    public final LinearLayout llBlogNotFound;
    public final LinearLayoutCompat llContact;
    public final LinearLayoutCompat llDailyServices;
    public final LinearLayoutCompat llGovServices;
    public final LinearLayout llKabkot;
    public final LinearLayoutCompat llNews;
    /**
     * itemServices is a nested binding rather than a view; its own fields hold the views under it.
     */
    public final ItemServicesBinding itemServices;
    public final LinearLayoutCompat llTaxServices;
    public final LottieAnimationView lvLoading;
    public final NestedScrollView nvDetail;
    public final RelativeLayout rlNotif;
    /**
     * The five lists come without adapters or layout managers. Setting them up is left to the code
     * that uses the binding.
     */
    public final RecyclerView rvBlog;
    public final RecyclerView rvContact;
    public final RecyclerView rvDailyService;
    public final RecyclerView rvGovService;
    public final RecyclerView rvTaxService;
    public final TextView tvCopyright;
    public final TextView tvInitial;
    public final TextView tvKabkotName;
    public final TextView tvMore;
    public final TextView tvName;
    /**
     * These four are typed only as View, so callers get just View methods such as setVisibility or
     * setOnClickListener and must cast for more.
     */
    public final View btnAction;
    public final View btnMenu;
    public final View errorContainer;
    public final FrameLayout flHospital;
    public final View mentionContainer;

    /**
     * Arguments bind by position, and many share a type: five RecyclerViews, five TextViews and
     * five LinearLayoutCompats. Swapping two of one type still compiles but wires the wrong views.
     */
    public FragmentHomeBinding(RelativeLayout rootView, CardView cvSingleService, ImageView ivNotifNew, ImageView ivSponsor,
            LinearLayout llBlogNotFound, LinearLayoutCompat llContact, LinearLayoutCompat llDailyServices,
            LinearLayoutCompat llGovServices, LinearLayout llKabkot, LinearLayoutCompat llNews,
            ItemServicesBinding itemServices, LinearLayoutCompat llTaxServices, LottieAnimationView lvLoading,
            NestedScrollView nvDetail, RelativeLayout rlNotif, RecyclerView rvBlog, RecyclerView rvContact, RecyclerView rvDailyService,
            RecyclerView rvGovService, RecyclerView rvTaxService, TextView tvCopyright, TextView tvInitial,
            TextView tvKabkotName, TextView tvMore, TextView tvName, View btnAction, View btnMenu,
            View errorContainer, FrameLayout flHospital, View mentionContainer) {
        // Plain assignment: nothing is copied or checked, so a null argument stays null in its
        // field.
        this.rootView = rootView;
        this.cvSingleService = cvSingleService;
        this.ivNotifNew = ivNotifNew;
        this.ivSponsor = ivSponsor;
        this.llBlogNotFound = llBlogNotFound;
        this.llContact = llContact;
        this.llDailyServices = llDailyServices;
        this.llGovServices = llGovServices;
        this.llKabkot = llKabkot;
        this.llNews = llNews;
        this.itemServices = itemServices;
        this.llTaxServices = llTaxServices;
        this.lvLoading = lvLoading;
        this.nvDetail = nvDetail;
        this.rlNotif = rlNotif;
        this.rvBlog = rvBlog;
        this.rvContact = rvContact;
        this.rvDailyService = rvDailyService;
        this.rvGovService = rvGovService;
        this.rvTaxService = rvTaxService;
        this.tvCopyright = tvCopyright;
        this.tvInitial = tvInitial;
        this.tvKabkotName = tvKabkotName;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.btnAction = btnAction;
        this.btnMenu = btnMenu;
        this.errorContainer = errorContainer;
        this.flHospital = flHospital;
        this.mentionContainer = mentionContainer;
    }

    /**
     * Narrowed from View to RelativeLayout, so callers get the root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
