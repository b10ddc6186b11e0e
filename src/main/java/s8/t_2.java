package s8;

/**
 * A button of an in-app message, as the immersive message types list it.
 */
public class t_2 {
}
