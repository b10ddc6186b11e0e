package app.colors

/** The color look-up under the package AddSomethingButton imports; it is colors.ColorResolver. */
typealias ColorResolver = colors.ColorResolver
