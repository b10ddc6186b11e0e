/*
 * Declares four type parameters, but invoke takes three Any? and one Number? and returns Unit.
 */
package functions

interface QuaternaryFunction<P1, P2, P3, P4, R>
    : Function<R> { operator fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Number?): Unit }
