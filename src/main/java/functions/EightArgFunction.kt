/*
 * Eight-parameter function type that adds no invoke method to Function<R>.
 */
package functions

interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R>
    : Function<R>
