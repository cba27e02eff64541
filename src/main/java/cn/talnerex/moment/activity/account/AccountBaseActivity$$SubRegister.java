package cn.talnerex.moment.activity.account;

/**
 * The registrar the bus looks up for AccountBaseActivity and the screens extending it without one
 * of their own. It is BaseAccountActivity$$SubRegister, under the name that follows the class.
 */
public class AccountBaseActivity$$SubRegister<T extends AccountBaseActivity> extends BaseAccountActivity$$SubRegister<T> {
}
