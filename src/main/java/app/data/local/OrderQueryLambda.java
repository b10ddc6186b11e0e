/*
 * Function object that forwards to OrderDao's default updateNeedSyncAndMarkAsUsed with a fixed
 * order id and state, and with includeHidden set to false. invoke takes the Continuation as its
 * only argument, which is the form a suspend block takes when it is passed as a Function1.
 */
package app.data.local;

import com.app.tgtg.model.remote.order.OrderState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class OrderQueryLambda implements Function1 {
    public final OrderDaoImpl dao;
    public final boolean includeHidden;
    public final String orderId;
    public final OrderState state;

    @Override
    public final Object invoke(Object obj) {
        return OrderDao.DefaultImpls.updateNeedSyncAndMarkAsUsed(this.dao, this.orderId, this.state, this.includeHidden, (Continuation) obj);
    }

    public OrderQueryLambda(OrderDaoImpl orderDaoImpl, String str, OrderState orderState) {
        this.dao = orderDaoImpl;
        this.orderId = str;
        this.state = orderState;
        this.includeHidden = false;
    }
}
