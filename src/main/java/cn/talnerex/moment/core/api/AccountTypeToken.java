/*
 * Declares a subclass of a_2 whose generic argument is c_2<Response<UpdateUserInfoResult>>.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UpdateUserInfoResult;
import com.a.a.c.a_2;
import f.c_2;

class AccountTypeToken extends a_2<c_2<Response<UpdateUserInfoResult>>> {

}
