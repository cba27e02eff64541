package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * The type argument must match sendVerificationCode's return type, because b() is passed to
 * requestAdapter and execute.
 */
class ApplyRegistrationType extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final RegistrationApiImpl owner;

    ApplyRegistrationType(RegistrationApiImpl impl) {
        this.owner = impl;
    }
}
