/*
 * Implements a.a.b_2 by returning from c() the result of createExecutor. createExecutor builds a
 * new JobExecutor on every call and passes it, with the stored supplier, to a.a.d_2.a.
 */
package cn.talnerex.moment.core;

public final class JobExecutorProvider implements a.a.b_2 {
    private final a.a_2<JobExecutor> executorSupplier;

    public static a.a.b_2<JobExecutor> create(a.a_2<JobExecutor> executorSupplier) {
        return new JobExecutorProvider(executorSupplier);
    }

    @Override public Object c() {
        return createExecutor();
    }

    public JobExecutorProvider(a.a_2<JobExecutor> executorSupplier) {
        // This check runs only when Java assertions are enabled.
        assert executorSupplier != null;
        this.executorSupplier = executorSupplier;
    }

    public JobExecutor createExecutor() {
        return a.a.d_2.a(executorSupplier, new JobExecutor());
    }
}
