/*
 * Subclass of a_2 typed c_2<Response<AccountInfo>>, holding the RegistrationApiImpl given to its
 * constructor.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.AccountInfo;
import com.a.a.c.a_2;
import f.c_2;

class ResultTypeC extends a_2<c_2<Response<AccountInfo>>> {

    final RegistrationApiImpl api;

    ResultTypeC(RegistrationApiImpl api) {
        this.api = api;
    }
}
