/*
 * Zero-parameter function type whose invoke operator returns an R.
 */
package functions

interface NullaryFunction<R> : Function<R> { operator fun invoke (): R }
