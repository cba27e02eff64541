/*
 * Parses a raw scan result with u.d, then switches on its b() value: the URI case gets a
 * FriendResultHandler and every other value a DefaultResultHandler, so create never returns null.
 */
package cn.talnerex.moment.qrcode.result;

import android.app.Activity;

import com.a.c.b.b.u;
import com.a.c.q;

/**
 * 二维码内容处理器分发
 */
public final class ResultHandlerFactory {

  public static ResultHandler create(Activity activity, q rawResult) {
    com.a.c.b.b.q result = parseResult(rawResult);
    ResultHandler resultHandler;
    switch (result.b()) {
      case URI:
        resultHandler = new FriendResultHandler(activity, rawResult, result);
        break;
      default:
        resultHandler = new DefaultResultHandler(activity, rawResult, result);
    }
    return resultHandler;
  }

  private static com.a.c.b.b.q parseResult(q rawResult) {
    return u.d(rawResult);
  }


}
