/*
 * Five-parameter function type that adds no invoke method to Function<R>.
 */
package functions

interface FiveArgFunction<P1, P2, P3, P4, P5, R> : Function<R>
