package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import id.fendador.miterio.R;

/** View binding of layout fragment_home_custom, the regional home dashboard (written by hand). */
public final class FragmentHomeCustomBinding implements ViewBinding {
  /**
   * The layout's top view itself, stored after the cast in bind; every other field is a descendant
   * found beneath it.
   */
  @NonNull public final NestedScrollView root;
  /** id profile_layout */
  @NonNull public final LinearLayout profileLayout;
  /** id cv_user_initial */
  @NonNull public final View cvUserInitial;
  /** id tv_user_initial */
  @NonNull public final TextView tvUserInitial;
  /** id iv_default_avatar */
  @NonNull public final ImageView ivDefaultAvatar;
  /** id logout_button */
  @NonNull public final TextView logoutButton;
  /** id login_button */
  @NonNull public final TextView loginButton;
  /** id notification_button */
  @NonNull public final ImageView notificationButton;
  /** id dot_indicator */
  @NonNull public final View dotIndicator;
  /** id search_button */
  @NonNull public final TextView searchButton;
  /** id create_request_button */
  @NonNull public final TextView createRequestButton;
  /** id create_services_button */
  @NonNull public final TextView createServicesButton;
  /** id add_group_button */
  @NonNull public final TextView addGroupButton;
  /** id group_element_button */
  @NonNull public final TextView groupElementButton;
  /** id dukcapil_button */
  @NonNull public final TextView dukcapilButton;
  /** id tab_button0 */
  @NonNull public final TextView tabButton0;
  /** id tab_button1 */
  @NonNull public final TextView tabButton1;
  /** id tab_button2 */
  @NonNull public final TextView tabButton2;
  /** id service_empty */
  @NonNull public final View serviceEmpty;
  /** id market_empty */
  @NonNull public final View marketEmpty;
  /** id service_recycler */
  @NonNull public final RecyclerView serviceRecycler;
  /** id error_block (include of layout_home_error) */
  @NonNull public final LayoutHomeErrorBinding errorBlock;
  /** id banner_layout */
  @NonNull public final LinearLayout bannerLayout;
  /** id banner_pager */
  @NonNull public final ViewPager2 bannerPager;
  /** id banner_empty */
  @NonNull public final View bannerEmpty;
  /** id banner_dots */
  @NonNull public final View bannerDots;
  /** id tv_market_desc */
  @NonNull public final TextView tvMarketDesc;
  /** id category_recycler */
  @NonNull public final RecyclerView categoryRecycler;
  /** id rv_news */
  @NonNull public final RecyclerView rvNews;
  /** id banner_error (include of layout_home_error) */
  @NonNull public final LayoutHomeErrorBinding bannerError;
  /** id layout_blog */
  @NonNull public final LinearLayout layoutBlog;
  /** id rv_blog */
  @NonNull public final RecyclerView rvBlog;
  /** id play_button */
  @NonNull public final ImageView playButton;
  /** id website_button */
  @NonNull public final ImageView websiteButton;
  /** id instagram_button */
  @NonNull public final ImageView instagramButton;
  /** id facebook_button */
  @NonNull public final ImageView facebookButton;
  /** id youtube_button */
  @NonNull public final ImageView youtubeButton;
  /** id twitter_button */
  @NonNull public final ImageView twitterButton;
  /** id tiktok_button */
  @NonNull public final ImageView tiktokButton;
  /** id email_button */
  @NonNull public final ImageView emailButton;
  /** id phone_button */
  @NonNull public final ImageView phoneButton;
  /** id copyright */
  @NonNull public final TextView copyright;

  /**
   * Stores each view it is given unchanged and does no lookups. Many parameters share a type
   * (TextView, ImageView, RecyclerView), so the compiler cannot catch two swapped arguments. A new
   * parameter must go in at the same position here and in the call in bind.
   */
  public FragmentHomeCustomBinding(@NonNull NestedScrollView root, @NonNull LinearLayout profileLayout, @NonNull View cvUserInitial, @NonNull TextView tvUserInitial, @NonNull ImageView ivDefaultAvatar, @NonNull TextView logoutButton, @NonNull TextView loginButton, @NonNull ImageView notificationButton, @NonNull View dotIndicator, @NonNull TextView searchButton, @NonNull TextView createRequestButton, @NonNull TextView createServicesButton, @NonNull TextView addGroupButton, @NonNull TextView groupElementButton, @NonNull TextView dukcapilButton, @NonNull TextView tabButton0, @NonNull TextView tabButton1, @NonNull TextView tabButton2, @NonNull View serviceEmpty, @NonNull View marketEmpty, @NonNull RecyclerView serviceRecycler, @NonNull LayoutHomeErrorBinding errorBlock, @NonNull LinearLayout bannerLayout, @NonNull ViewPager2 bannerPager, @NonNull View bannerEmpty, @NonNull View bannerDots, @NonNull TextView tvMarketDesc, @NonNull RecyclerView categoryRecycler, @NonNull RecyclerView rvNews, @NonNull LayoutHomeErrorBinding bannerError, @NonNull LinearLayout layoutBlog, @NonNull RecyclerView rvBlog, @NonNull ImageView playButton, @NonNull ImageView websiteButton, @NonNull ImageView instagramButton, @NonNull ImageView facebookButton, @NonNull ImageView youtubeButton, @NonNull ImageView twitterButton, @NonNull ImageView tiktokButton, @NonNull ImageView emailButton, @NonNull ImageView phoneButton, @NonNull TextView copyright) {
    this.root = root;
    this.profileLayout = profileLayout;
    this.cvUserInitial = cvUserInitial;
    this.tvUserInitial = tvUserInitial;
    this.ivDefaultAvatar = ivDefaultAvatar;
    this.logoutButton = logoutButton;
    this.loginButton = loginButton;
    this.notificationButton = notificationButton;
    this.dotIndicator = dotIndicator;
    this.searchButton = searchButton;
    this.createRequestButton = createRequestButton;
    this.createServicesButton = createServicesButton;
    this.addGroupButton = addGroupButton;
    this.groupElementButton = groupElementButton;
    this.dukcapilButton = dukcapilButton;
    this.tabButton0 = tabButton0;
    this.tabButton1 = tabButton1;
    this.tabButton2 = tabButton2;
    this.serviceEmpty = serviceEmpty;
    this.marketEmpty = marketEmpty;
    this.serviceRecycler = serviceRecycler;
    // errorBlock and bannerError wrap the views found under two different ids, so each retry block
    // keeps its own icon, message and retry fields.
    this.errorBlock = errorBlock;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.bannerEmpty = bannerEmpty;
    this.bannerDots = bannerDots;
    this.tvMarketDesc = tvMarketDesc;
    this.categoryRecycler = categoryRecycler;
    this.rvNews = rvNews;
    this.bannerError = bannerError;
    this.layoutBlog = layoutBlog;
    this.rvBlog = rvBlog;
    this.playButton = playButton;
    this.websiteButton = websiteButton;
    this.instagramButton = instagramButton;
    this.facebookButton = facebookButton;
    this.youtubeButton = youtubeButton;
    this.twitterButton = twitterButton;
    this.tiktokButton = tiktokButton;
    this.emailButton = emailButton;
    this.phoneButton = phoneButton;
    this.copyright = copyright;
  }

  /**
   * Returns the same NestedScrollView that bind cast and stored; it is also the view inflate
   * attaches when asked.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent. The tree stays detached, and with no parent the inflater
   * cannot build layout params for the root, so its layout_* attributes go unused until it is
   * added to a container.
   */
  @NonNull
  public static FragmentHomeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added to it
   * directly.
   */
  @NonNull
  public static FragmentHomeCustomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the call returns the new root rather than parent, which is
    // the view bind expects; parent is still passed so the root gets matching layout params.
    View view = inflater.inflate(R.layout.fragment_home_custom, parent, false);
    // Attaching by hand afterwards gives the same end result as letting the inflater attach, while
    // the returned reference still points at the layout root.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /**
   * Works on any already-inflated view with these ids, whether it came from inflate or elsewhere.
   * The view must be a NestedScrollView or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeCustomBinding bind(@NonNull View view) {
    // Each findViewById searches the root's whole subtree, and its generic return type is inferred
    // from the matching constructor parameter, so these lookups must follow the constructor order
    // exactly. The two include ids are resolved here and then passed to
    // LayoutHomeErrorBinding.bind, whose own lookups stay inside that include; that is why both
    // copies of the retry block can share inner ids without clashing.
    return new FragmentHomeCustomBinding((NestedScrollView) view,
        view.findViewById(R.id.profile_layout),
        view.findViewById(R.id.cv_user_initial),
        view.findViewById(R.id.tv_user_initial),
        view.findViewById(R.id.iv_default_avatar),
        view.findViewById(R.id.logout_button),
        view.findViewById(R.id.login_button),
        view.findViewById(R.id.notification_button),
        view.findViewById(R.id.dot_indicator),
        view.findViewById(R.id.search_button),
        view.findViewById(R.id.create_request_button),
        view.findViewById(R.id.create_services_button),
        view.findViewById(R.id.add_group_button),
        view.findViewById(R.id.group_element_button),
        view.findViewById(R.id.dukcapil_button),
        view.findViewById(R.id.tab_button0),
        view.findViewById(R.id.tab_button1),
        view.findViewById(R.id.tab_button2),
        view.findViewById(R.id.service_empty),
        view.findViewById(R.id.market_empty),
        view.findViewById(R.id.service_recycler),
        LayoutHomeErrorBinding.bind(view.findViewById(R.id.error_block)),
        view.findViewById(R.id.banner_layout),
        view.findViewById(R.id.banner_pager),
        view.findViewById(R.id.banner_empty),
        view.findViewById(R.id.banner_dots),
        view.findViewById(R.id.tv_market_desc),
        view.findViewById(R.id.category_recycler),
        view.findViewById(R.id.rv_news),
        LayoutHomeErrorBinding.bind(view.findViewById(R.id.banner_error)),
        view.findViewById(R.id.layout_blog),
        view.findViewById(R.id.rv_blog),
        view.findViewById(R.id.play_button),
        view.findViewById(R.id.website_button),
        view.findViewById(R.id.instagram_button),
        view.findViewById(R.id.facebook_button),
        view.findViewById(R.id.youtube_button),
        view.findViewById(R.id.twitter_button),
        view.findViewById(R.id.tiktok_button),
        view.findViewById(R.id.email_button),
        view.findViewById(R.id.phone_button),
        view.findViewById(R.id.copyright));
  }
}
