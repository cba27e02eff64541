/*
 * Stateless singleton callback that casts each received value to Throwable and passes it to
 * SpaceActivity.ignoreError; getInstance always returns the one shared instance.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class SpaceErrorConsumer implements b_2 {
    private static final SpaceErrorConsumer INSTANCE = new SpaceErrorConsumer();

    private SpaceErrorConsumer() {
    }

    public static b_2 getInstance() {
        return SpaceErrorConsumer.INSTANCE;
    }

    @Override
    public void a(Object value) {
        SpaceActivity.ignoreError((Throwable) value);
    }
}
