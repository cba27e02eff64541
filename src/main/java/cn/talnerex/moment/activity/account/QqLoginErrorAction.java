/*
 * Its a method casts the error to Throwable and passes it with the stored QqLoginCallback to
 * access$3000, which ends in handleError dismissing the progress dialog.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class QqLoginErrorAction implements b_2 {
    private final QqLoginCallback owner;

    private QqLoginErrorAction(QqLoginCallback owner) {
        super();
        this.owner = owner;
    }

    public static b_2 create(QqLoginCallback owner) {
        return new QqLoginErrorAction(owner);
    }

    @Override
    public void a(Object e) {
        QqLoginCallback.access$3000(this.owner, ((Throwable)e));
    }
}
