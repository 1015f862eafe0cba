/*
 * Supplies a ViewPager2 with the two installer login pages, creating a fresh fragment whenever
 * FragmentStateAdapter asks for one.
 */
package app.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valdevel.feature_garrodor.ui.publicAccess.LoginContentPublicSearchTicketFragment
import com.valdevel.feature_user.ui.login.LoginContentLoginRegistFragment

/**
 * The installer login's two pages, in the order of its tab titles: log in or register, then the
 * ticket-status search.
 */
class GroupAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Position 0 gives login or register; every other position, here only 1, gives the public
     * ticket search.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) LoginContentLoginRegistFragment() else LoginContentPublicSearchTicketFragment()
}
