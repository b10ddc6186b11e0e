package app.content

/** The color look-up under the package the voucher detail popup imports; it is app.color.ColorResolver. */
typealias ColorResolver = app.color.ColorResolver
