/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so it can serve as a subscriber
 * callback.
 */
package app.di;

// Passes every accepted value on to the wrapped function; kind tells the creating call site apart.
public final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {
  public final int kind;

  /**
   * Raw Function1, so no type check is applied to the value passed in. If invoke throws, accept
   * throws the same exception to its caller.
   */
  public final kotlin.jvm.functions.Function1 function;

  public FunctionConsumer(int kind, kotlin.jvm.functions.Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final void accept(Object obj) {
    // Every kind, including values outside 0 to 4, takes the same path: the function is invoked
    // once with the value and its return value is discarded.
    switch(kind) {
      case 0:
      {
          kotlin.jvm.functions.Function1 function = this.function;
      function.invoke(obj);
        break;
      }

      case 1:
      {
          kotlin.jvm.functions.Function1 function = this.function;
      function.invoke(obj);
        break;
      }

      case 2:
      {
          kotlin.jvm.functions.Function1 function = this.function;
      function.invoke(obj);
        break;
      }

      case 3:
      {
          kotlin.jvm.functions.Function1 function = this.function;
      function.invoke(obj);
        break;
      }

      case 4:
      {
          kotlin.jvm.functions.Function1 function = this.function;
      function.invoke(obj);
        break;
      }

      default:
      {
          kotlin.jvm.functions.Function1 function = this.function;
      function.invoke(obj);
      }
    }
  }
}
