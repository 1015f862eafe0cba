package id.fendador.feature_installer.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ui.ViewBindingContract;
import ui.binding.ItemServicesBinding;

/** Binding of the installer home's fragment_home, as app.home.menu.HomeBindingFunction builds it. */
public final class FragmentHomeBinding implements ViewBindingContract {
    public final CardView cvSingleService;
    public final ImageView ivNotifNew;
    public final ImageView ivSponsor;
    public final LinearLayout llBlogNotFound;
    public final LinearLayoutCompat llContact;
    public final LinearLayoutCompat llDailyServices;
    public final LinearLayoutCompat llGovServices;
    public final LinearLayout llKabkot;
    public final LinearLayoutCompat llNews;
    public final ItemServicesBinding itemServices;
    public final LinearLayoutCompat llTaxServices;
    public final LottieAnimationView lvLoading;
    public final RelativeLayout rlNotif;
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

    public FragmentHomeBinding(CardView cvSingleService, ImageView ivNotifNew, ImageView ivSponsor,
            LinearLayout llBlogNotFound, LinearLayoutCompat llContact, LinearLayoutCompat llDailyServices,
            LinearLayoutCompat llGovServices, LinearLayout llKabkot, LinearLayoutCompat llNews,
            ItemServicesBinding itemServices, LinearLayoutCompat llTaxServices, LottieAnimationView lvLoading,
            RelativeLayout rlNotif, RecyclerView rvBlog, RecyclerView rvContact, RecyclerView rvDailyService,
            RecyclerView rvGovService, RecyclerView rvTaxService, TextView tvCopyright, TextView tvInitial,
            TextView tvKabkotName, TextView tvMore, TextView tvName) {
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
    }
}
