/*
 * Seven-parameter function type that adds no invoke method to Function<R>.
 */
package functions

interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
