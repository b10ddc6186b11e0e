package app.ui

import android.widget.ImageView
import androidx.fragment.app.Fragment

/** Loads the SVG at [url] into [imageView], tied to this fragment's lifecycle. */
internal fun Fragment.loadSvgImage(url: String?, imageView: ImageView) = app.util.loadSvgImage(this, url, imageView)
