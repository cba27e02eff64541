/*
 * Subclass of a_2 typed c_2<Response<Void>>, holding the RegistrationApiImpl given to its
 * constructor.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import com.a.a.c.a_2;
import f.c_2;

class VoidActionTypeG extends a_2<c_2<Response<Void>>> {

    final RegistrationApiImpl api;

    VoidActionTypeG(RegistrationApiImpl api) {
        this.api = api;
    }
}
