/*
 * One-parameter function type whose invoke operator maps P1 to R.
 */
package functions

interface UnaryFunction<P1, R> : Function<R> { operator fun invoke (param1: P1): R }
