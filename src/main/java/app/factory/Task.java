package app.factory;

/** A unit of work waiting in a {@link TaskQueue}; running it does the work. */
public interface Task extends Runnable {
}
