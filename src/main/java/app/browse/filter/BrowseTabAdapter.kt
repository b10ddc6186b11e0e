/*
 * Supplies the browse screen's two pages, a list at position 0 and a map at position 1, to a
 * FragmentPagerAdapter, and builds their custom tab views. getTabView inflates each tab in its
 * starting style. setTabSelected and setTabUnselected later restyle it, and they need the same
 * position so the left or right drawable matches the inflated layout. Every position other than 0
 * is treated as the right (map) tab.
 */
package app.browse.filter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity

import app.map.BrowseListFragment
import app.browse.map.BrowseMapFragment
import app.color.ColorResolver

class BrowseTabAdapter(fm: FragmentManager, activity: MainActivity) : FragmentPagerAdapter(fm) {

    /**
     * Used for strings, colors, drawables and inflation, so the tabs are styled with this
     * activity's theme.
     */
    val activity: Activity = activity

    /**
     * Fragments are created once per adapter, and getItem returns the same instances on every call.
     */
    var fragments: List<Fragment> = listOf(
        BrowseListFragment(),
        BrowseMapFragment(),
    )

    /**
     * Fixed at the size of fragments; getItem with position 2 or more throws
     * IndexOutOfBoundsException.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = fragments[position]

    fun getFragment(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = activity.run {
        if (position == 0) getString(R.string.browse_tab_list)
        else getString(R.string.browse_tab_map)
    }

    @SuppressLint("InflateParams")
    fun getTabView(position: Int): View {
        // The left tab starts in the selected style and the right tab unselected, matching
        // setTabSelected and setTabUnselected.
        return if (position == 0) LayoutInflater.from(activity).inflate(R.layout.browse_viewpager_left_tab, null).apply {
            findViewById<TextView>(R.id.tabTitle).apply {
                setTextColor(ColorResolver.getColor(activity, R.color.neutral_10))
                text = getPageTitle(position)
                background = activity.getDrawable(R.drawable.browse_viewpager_left_tab_selected)
            }
        } else LayoutInflater.from(activity).inflate(R.layout.browse_viewpager_right_tab, null).apply {
            findViewById<TextView>(R.id.tabTitle).apply {
                setTextColor(ColorResolver.getColor(activity, R.color.primary_30))
                text = getPageTitle(position)
                background = null
            }
        }
    }

    /**
     * Both tabs get neutral_10 text; they differ only in using the left or the right selected
     * drawable.
     */
    fun setTabSelected(tabView: View, position: Int) {
        if (position == 0) {
            tabView.findViewById<TextView>(R.id.tabTitle).apply {
                setTextColor(ColorResolver.getColor(activity, R.color.neutral_10))
                text = getPageTitle(position)
                background = activity.getDrawable(R.drawable.browse_viewpager_left_tab_selected)
            }
        } else {
            tabView.findViewById<TextView>(R.id.tabTitle).apply {
                setTextColor(ColorResolver.getColor(activity, R.color.neutral_10))
                text = getPageTitle(position)
                background = activity.getDrawable(R.drawable.browse_viewpager_right_tab_selected)
            }
        }
    }

    /**
     * Both branches are identical: primary_30 text and no background, the same as the right tab's
     * initial style.
     */
    fun setTabUnselected(tabView: View, position: Int) {
        if (position == 0) {
            tabView.findViewById<TextView>(R.id.tabTitle).apply {
                setTextColor(ColorResolver.getColor(activity, R.color.primary_30))
                text = getPageTitle(position)
                background = null
            }
        } else {
            tabView.findViewById<TextView>(R.id.tabTitle).apply {
                setTextColor(ColorResolver.getColor(activity, R.color.primary_30))
                text = getPageTitle(position)
                background = null
            }
        }
    }
}
