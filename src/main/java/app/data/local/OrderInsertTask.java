package app.data.local;

import com.app.tgtg.model.remote.Order;

import java.util.concurrent.Callable;

public final class OrderInsertTask implements Callable {
   public final Order order;
   public final OrderDaoImpl database;

   public OrderInsertTask(OrderDaoImpl orderDaoImpl, Order order) {
      this.database = orderDaoImpl;
      this.order = order;
   }

   @Override
   public final Object call() throws Exception {
      // n() is reached only after f() returns normally, and j() runs in every case because it sits
      // in finally.
      database.database.c();
      try {
         database.orderInsertAdapter.f(order);
         database.database.n();
         return dl.u_2.a;
      } finally {
         database.database.j();
      }
   }
}
