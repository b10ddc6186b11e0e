package app.map

import androidx.fragment.app.Fragment

/**
 * Base of the browse tab's list page. The page takes its view model from the host activity
 * (activityViewModels), so it needs no injection of its own.
 */
abstract class BaseBrowseFragment : Fragment()
