package app.di;

// Passes every accepted value on to the wrapped function; kind tells the creating call site apart.
public final class FunctionConsumer implements qk.b_2, cj.c_2.e_2 {
  public final int kind;

  public final ol.l_2 function;

  public FunctionConsumer(int kind, ol.l_2 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final void accept(Object obj) {
    // Every kind, including values outside 0 to 4, behaves the same way: the value goes to the
    // function unchanged and the result is discarded.
    switch(kind) {
      case 0:
      {
          ol.l_2 function = this.function;
      function.invoke(obj);
        break;
      }

      case 1:
      {
          ol.l_2 function = this.function;
      function.invoke(obj);
        break;
      }

      case 2:
      {
          ol.l_2 function = this.function;
      function.invoke(obj);
        break;
      }

      case 3:
      {
          ol.l_2 function = this.function;
      function.invoke(obj);
        break;
      }

      case 4:
      {
          ol.l_2 function = this.function;
      function.invoke(obj);
        break;
      }

      default:
      {
          ol.l_2 function = this.function;
      function.invoke(obj);
      }
    }
  }
}
