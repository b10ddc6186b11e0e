/*
 * Lets code in package common use settings.AppSettings2 by its short name.
 */
package common

typealias AppSettings2 = settings.AppSettings2
