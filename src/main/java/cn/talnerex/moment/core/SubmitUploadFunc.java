/*
 * Binds a MomentManager so that a() can pass each PendingTask fed in by submitUpload to that
 * manager's persistUpload and return its null result.
 */
package cn.talnerex.moment.core;

import f.c.f_2;

final class SubmitUploadFunc implements f_2 {

    private final MomentManager owner;

    private SubmitUploadFunc(MomentManager owner) {
        this.owner = owner;
    }

    public static f_2 create(MomentManager owner) {
        return new SubmitUploadFunc(owner);
    }

    @Override
    public Object a(Object task) {
        return owner.persistUpload((PendingTask) task);
    }
}
