package app.databinding

/**
 * The toolbar row binding (root row, ibAction, ivToolbarBack, the row again, tvToolbarTitle), under
 * the name the impact screens use for it; the class itself is the shrunk-named
 * androidx.fragment.app.l0_2 the other screens bind their toolbar with.
 */
typealias ToolbarSectionBinding = androidx.fragment.app.l0_2
