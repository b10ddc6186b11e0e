package app.resources

/** The font look-up under the package the voucher detail popup imports; it is app.res.ResourcesCompatHelper. */
typealias ResourcesCompatHelper = app.res.ResourcesCompatHelper
