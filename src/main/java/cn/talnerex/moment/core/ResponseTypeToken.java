package cn.talnerex.moment.core;

import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.model.MJpegImageAttachment;

/**
 * Fixes the generic type ApiResult<MJpegImageAttachment>; onSuccess passes the Type from its b()
 * to the parser.
 */
class ResponseTypeToken extends com.a.a.c.a_2<ApiResult<MJpegImageAttachment>> {
  final MomentUploadTask owner;

  ResponseTypeToken(MomentUploadTask owner) {
    this.owner = owner;
  }
}
