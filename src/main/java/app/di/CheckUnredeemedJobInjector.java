/*
 * Injects CheckIfUnredeemedJob by giving each job an OrderRepository newly built by the singleton
 * component's static helper, so jobs never share one.
 */
package app.di;

import app.gateway.OrderRepository;

import com.app.tgtg.tasks.CheckIfUnredeemedJob;

public final class CheckUnredeemedJobInjector extends CheckUnredeemedJobInjectorTemp {
    public final SingletonComponentImpl singleton;

    public CheckUnredeemedJobInjector(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;
    }

    @Override
    public final void inject(CheckIfUnredeemedJob job) {
        OrderRepository orderRepository = SingletonComponentImpl.createOrderRepository(singleton);
        job.orderRepository = orderRepository;
    }
}
