/*
 * Concrete subclass that keeps ApiResult<MJpegImageAttachment> as a reflectable type argument,
 * which ProfileLoadTask reads through b() for parsing.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.model.MJpegImageAttachment;

class ProfileTypeToken extends com.a.a.c.a_2<ApiResult<MJpegImageAttachment>> {
    final ProfileLoadTask owner;

    ProfileTypeToken(ProfileLoadTask owner) {
        this.owner = owner;
    }
}
