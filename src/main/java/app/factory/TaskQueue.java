/*
 * Shares pending Task objects through one lock-free, thread-safe FIFO queue.
 */
package app.factory;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue {
    public final ConcurrentLinkedQueue<Task> queue = new ConcurrentLinkedQueue<>();
}
