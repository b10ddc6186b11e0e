/*
 * Six-parameter function type that adds no invoke method to Function<R>.
 */
package functions

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
