/*
 * Descriptor for primitive arrays; its serial name is the element's name plus "Array", so an
 * element named "x" gives "xArray".
 */
package serial.primitives

import kotlinx.serialization.descriptors.SerialDescriptor

public class PrimitiveArrayDescriptor(
    elementDescriptor: SerialDescriptor
) : ListLikeDescriptor(elementDescriptor) {

    override val serialName: String = elementDescriptor.serialName + "Array"
}
