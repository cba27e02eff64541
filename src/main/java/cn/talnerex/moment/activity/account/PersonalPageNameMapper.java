package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

/**
 * Implements f_2 around a fixed string: a passes that string and the argument, cast to Response,
 * to PersonalPageActivity.saveBirthday and returns the result.
 */
final class PersonalPageNameMapper implements f_2 {
  private final String userId;

  private PersonalPageNameMapper(String userId) {
    this.userId = userId;
  }

  public static f_2 createMapper(String userId) {
    return new PersonalPageNameMapper(userId);
  }

  @Override public Object a(Object arg0) {
    return PersonalPageActivity.saveBirthday(userId, (Response) arg0);
  }
}
