/*
 * Binds five required views of SelectLoginOrRegisterActivity and attaches a click listener to
 * each. The login, register and agreement views go into target fields and into the unbinder; the
 * QQ and WeChat views go only into the unbinder, since the activity has no field for them. Keeping
 * every view in the unbinder lets it clear their listeners later. A missing id stops the binding,
 * because all five lookups use findRequiredView.
 */
package cn.talnerex.moment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class SelectLoginOrRegisterActivity$$ViewBinder<T extends SelectLoginOrRegisterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
            Object source) {
        SelectLoginOrRegisterActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the onClick method, so a lookup failure reports
        // both uses of this view.
        view = finder.findRequiredView(source, R.id.login_view, "field 'mLoginView' and method 'onClick'");
        target.mLoginView = finder.castView(view, R.id.login_view, "field 'mLoginView'");
        unbinder.loginView = view;
        // Login, register and agreement each get their own listener class, while their
        // descriptions all name onClick, which tells the views apart by id.
        view.setOnClickListener(new SelectLoginOrRegisterClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_view, "field 'mRegisterView' and method 'onClick'");
        target.mRegisterView = finder.castView(view, R.id.register_view, "field 'mRegisterView'");
        unbinder.registerView = view;
        view.setOnClickListener(new SelectLoginOrRegisterSecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.agreement_view, "field 'mAgreementView' and method 'onClick'");
        target.mAgreementView = finder.castView(view, R.id.agreement_view, "field 'mAgreementView'");
        unbinder.agreementView = view;
        view.setOnClickListener(new SelectLoginOrRegisterThirdClickListener(this, target));
        // This view has no field on the target, so only the unbinder keeps it, for clearing its
        // listener.
        view = finder.findRequiredView(source, R.id.qq_login_view, "method 'onQQLoginClick'");
        unbinder.qqLoginView = view;
        view.setOnClickListener(new QqLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.wechat_login, "method 'onWechatLoginClick'");
        unbinder.wechatLoginView = view;
        view.setOnClickListener(new WechatLoginClickListener(this, target));
        return unbinder;
    }

    protected SelectLoginOrRegisterActivityUnbinder<T> createUnbinder(T target) {
        return new SelectLoginOrRegisterActivityUnbinder<T>(target);
    }
}
