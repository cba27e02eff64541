package cn.talnerex.moment.activity.friend;

/**
 * Success callback for saving a remark. It keeps the position and remark text given at creation
 * and passes them, with the received value cast to Boolean, to
 * SetRemarkNameActivity.onRemarkSaved. A value of another type fails the cast.
 */
final class SetRemarkResultAction implements f.c.b_2 {
    private final SetRemarkNameActivity activity;
    private final int position;
    private final String remark;

    private SetRemarkResultAction(SetRemarkNameActivity activity, int position, String remark) {
        this.activity = activity;
        this.position = position;
        this.remark = remark;
    }

    public static f.c.b_2 create(SetRemarkNameActivity activity, int position, String remark) {
        return new SetRemarkResultAction(activity, position, remark);
    }

    @Override
    public void a(Object value) {
        activity.onRemarkSaved(position, remark, (Boolean) value);
    }
}
