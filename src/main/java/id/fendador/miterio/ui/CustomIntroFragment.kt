/*
 * Shows a three-slide onboarding pager and records that the user has seen it. Each onStart
 * rebuilds the slide list, the adapter, the page indicator and the page transform, and keeps the
 * start button hidden until the last slide is selected. Tapping start, which is wired in
 * onFirstStart, writes INTRO_KEY to preferences and opens login. The splash screen reads that same
 * key to decide whether to show this screen again.
 */
package id.fendador.miterio.ui

import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_miterio.data.MiteRioIntroDomainDao
import com.google.android.material.tabs.TabLayoutMediator
import app.state.ViewBindingDelegate
import app.config2.PrefsUtil
import app.resources6.DrawableIds
import id.fendador.miterio.R.dimen as DimenIds
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.home.ui.IntroAdapter
import id.fendador.miterio.databinding.FragmentIntroBinding

open class CustomIntroFragment : BaseAppFragment() {

    companion object {
        /**
         * INTRO_KEY is also the stored value, so any non-empty value marks the intro as done.
         */
        const val INTRO_KEY = "BDS_INTRO"
    }

    private val binding: FragmentIntroBinding by ViewBindingDelegate(FragmentIntroBinding::bind)

    override fun getLayoutId(): Int = LayoutResources.fragment_intro

    override fun setupViews() {
    }

    override fun onStart() {
        super.onStart()
        hideToolbar()
        // The start button is hidden on each start and shows once the last slide is reached.
        binding.startButton.visibility = View.GONE

        val arrayList = ArrayList<MiteRioIntroDomainDao>()
        arrayList.add(MiteRioIntroDomainDao(DrawableIds.img_intro_1, "Layanan Satu Pintu", "Sistem layanan satu pintu yang terintegrasi dengan seluruh Aplikasi yang ada di Kota Harmoni"))
        arrayList.add(MiteRioIntroDomainDao(DrawableIds.img_intro_2, "Berbasis Online", "Memudahkan masyarakat untuk mendapatkan pelayanan dimanapun dan kapanpun"))
        arrayList.add(MiteRioIntroDomainDao(DrawableIds.img_intro_3, "Pengecekan Status Pengajuan", "Memudahkan masyarakat untuk mengetahui status pengajuan sudah sampai mana"))

        val introAdapter = IntroAdapter(arrayList)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = introAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three slides, only position 2 shows the button, and swiping back hides it
                // again.
                binding.startButton.visibility = if (position == arrayList.size - 1) View.VISIBLE else View.GONE
            }
        })

        val b = binding.viewPager
        // Unclipped padding and children, plus three pages kept offscreen, let neighbouring slides
        // render beside the current one.
        b.clipToPadding = false
        b.clipChildren = false
        b.offscreenPageLimit = 3
        val pageMarginPx = resources.getDimensionPixelOffset(DimenIds.pageMargin)
        val offsetPx = resources.getDimensionPixelOffset(DimenIds.offset)

        binding.viewPager.setPageTransformer { page, position ->
            val myOffset = position * -(2 * resources.getDimensionPixelOffset(DimenIds.offset) + resources.getDimensionPixelOffset(DimenIds.pageMargin))
            page.translationX = myOffset
        }

        // The empty tab configurator leaves tabs without titles, so the indicator only marks the
        // page count and the current page.
        TabLayoutMediator(binding.tabIndicator, binding.viewPager) { _, _ -> }.attach()
    }

    override fun onFirstStart() {
        binding.startButton.setOnClickListener {
            PrefsUtil.putPreference(INTRO_KEY, INTRO_KEY)
            navigateToUri(Uri.parse(getString(StringIds.feature_user_login)), true)
        }
    }

    override fun initArguments() {
    }

    override fun onNotSafe() {
        // Do nothing
    }


}
