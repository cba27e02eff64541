package cn.talnerex.moment.activity.friend;

/**
 * Error callback that casts the received value to Throwable. It passes it, with the stored
 * activity, to the static SetRemarkNameActivity.dispatchSaveError.
 */
final class SetRemarkErrorAction implements f.c.b_2 {
    private final SetRemarkNameActivity activity;

    private SetRemarkErrorAction(SetRemarkNameActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SetRemarkNameActivity activity) {
        return new SetRemarkErrorAction(activity);
    }

    @Override
    public void a(Object value) {
        SetRemarkNameActivity.dispatchSaveError(activity, (Throwable) value);
    }
}
