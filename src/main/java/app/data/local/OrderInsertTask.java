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
      // setTransactionSuccessful() is reached only after insert() returns normally, and
      // endTransaction() runs in every case because it sits in finally.
      database.database.beginTransaction();
      try {
         database.orderInsertAdapter.insert(order);
         database.database.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         database.database.endTransaction();
      }
   }
}
