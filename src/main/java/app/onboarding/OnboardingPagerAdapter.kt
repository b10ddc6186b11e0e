/*
 * Feeds the pager from a list that callers fill, so the page count always follows the list's size.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragmentList = ArrayList<Any>()

    override fun getItemCount() = fragmentList.size

    /**
     * Each entry is cast to Fragment here. A non-Fragment entry throws ClassCastException only
     * when its page is created.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position] as Fragment
}
