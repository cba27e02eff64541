/*
 * Captures the post being deleted; a() passes that post and its own argument, cast to PostInfo, to
 * MomentManager.deleteMomentRecord, which reads only the captured post's id.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.PostInfo;

import f.c.f_2;

final class DeleteMomentFunc implements f_2 {

    private final PostInfo moment;

    private DeleteMomentFunc(PostInfo moment) {
        this.moment = moment;
    }

    public static f_2 create(PostInfo moment) {
        return new DeleteMomentFunc(moment);
    }

    @Override
    public Object a(Object unused) {
        return MomentManager.deleteMomentRecord(moment, (PostInfo) unused);
    }
}
