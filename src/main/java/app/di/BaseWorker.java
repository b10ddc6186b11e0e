/*
 * Pairs the worker injector with ComponentMarker in one abstract type.
 */
package app.di;

import app.worker.WorkerInjector;
import components.ComponentMarker;

public abstract class BaseWorker implements WorkerInjector, ComponentMarker {
}
