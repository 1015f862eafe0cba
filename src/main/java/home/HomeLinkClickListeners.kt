/*
 * Two base listeners do the work, and every subclass only picks a string resource. Link listeners
 * parse that string as a Uri and navigate inside the app. URL listeners hand the raw string to the
 * fragment's openUrl. The resource a subclass passes up is its whole behaviour, so changing a
 * target means changing only that id.
 */
package home

import android.net.Uri
import android.view.View
import app.resources6.StringIds
import id.fendador.miterio.R
import id.fendador.miterio.ui.home.CustomHomeFragment

/** Opens the screen whose deep link is the string [linkRes], while the home still has its view. */
open class HomeLinkClickListener(val fragment: CustomHomeFragment, private val linkRes: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A tap that arrives after the home's view is gone does nothing, so navigation is never
        // started without a view.
        if (fragment.view != null) {
            // Uri.parse does not validate, so whatever the string holds becomes the Uri. The true
            // argument is passed straight on to navigateToUri.
            fragment.navigateToUri(Uri.parse(fragment.getString(linkRes)), true)
        }
    }
}

/** Opens the address the string [urlRes] holds (the home's website, social and contact links). */
open class HomeUrlClickListener(val fragment: CustomHomeFragment, private val urlRes: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // There is no view check here: every tap reads the string and passes it to openUrl
        // unparsed.
        fragment.openUrl(fragment.getString(urlRes))
    }
}

/** Opens the market prices screen from the home's price section. */
class AddGroupClickListener(view: View, fragment: CustomHomeFragment) : HomeLinkClickListener(fragment, StringIds.feature_miterio_market)

/** Opens the CCTV screen from the home's CCTV entry. */
class CctvClickListener(view: View, fragment: CustomHomeFragment) : HomeLinkClickListener(fragment, StringIds.feature_miterio_cctv)

/** Opens the village directory from the home. */
class GroupElementClickListener(view: View, fragment: CustomHomeFragment) : HomeLinkClickListener(fragment, StringIds.feature_miterio_village)

/** Opens the user's account screen. */
class ProfileClickListener(view: View, fragment: CustomHomeFragment) : HomeLinkClickListener(fragment, StringIds.feature_user_account)

/** Opens the county's website. */
class WebsiteClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, StringIds.public_app_website)

/** Opens the county's Instagram page. */
class InstagramClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_instagram_url)

/** Opens the county's Facebook page. */
class FacebookClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_facebook_url)

/** Opens the county's YouTube channel. */
class YoutubeClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_youtube_url)

/** Opens the county's Twitter page. */
class TwitterClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_twitter_url)

/** Opens the county's TikTok page. */
class TiktokClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_tiktok_url)

/** Writes an e-mail to the county (mailto: link). */
class EmailClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_email_url)

/** Calls the county's call centre (tel: link). */
class PhoneClickListener(view: View, fragment: CustomHomeFragment) : HomeUrlClickListener(fragment, R.string.home_phone_url)
