package textstyle

/**
 * Text appearance helper under the name the cookie detail dialog imports.
 */
typealias TextStyler = androidx.core.widget.TextViewCompat
