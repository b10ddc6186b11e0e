/*
 * Two-parameter function type whose invoke operator maps P1 and P2 to R.
 */
package functions

interface BinaryFunction<P1, P2, R> : Function<R> { operator fun invoke(param1: P1, param2: P2): R}
