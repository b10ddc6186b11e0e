package s8;

/**
 * The base in-app message type that the message interfaces of this package extend.
 */
public interface a_2 extends com.braze.models.inappmessage.IInAppMessage {
}
