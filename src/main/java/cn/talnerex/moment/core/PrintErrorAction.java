package cn.talnerex.moment.core;

/**
 * Shared stateless error handler that casts its argument to Throwable and prints the stack trace.
 */
final class PrintErrorAction implements f.c.b_2 {

  private static final PrintErrorAction INSTANCE = new PrintErrorAction();

  private PrintErrorAction() {
  }

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override public void a(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
