/*
 * Three-parameter function type whose invoke operator maps P1, P2 and P3 to R.
 */
package functions

interface TernaryFunction<P1, P2, P3, R> : Function<R> { operator fun invoke(param1: P1, param2: P2, param3: P3): R}
