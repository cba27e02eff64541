package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.Gender;
import f.c.f_2;

/**
 * Implements f_2 around a fixed Gender: a casts its argument to a raw Response and returns
 * whatever PersonalPageActivity.saveGender produces from that gender and response.
 */
final class PersonalPageIdMapper implements f_2 {
  private final Gender item;

  private PersonalPageIdMapper(Gender item) {
    this.item = item;
  }

  public static f_2 createMapper(Gender item) {
    return new PersonalPageIdMapper(item);
  }

  @Override public Object a(Object arg0) {
    return PersonalPageActivity.saveGender(item, (Response) arg0);
  }
}
