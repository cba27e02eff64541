/*
 * Handles a pushed contact notification that carries a phone number. It records a friend
 * notification, updates the local contact row and user_info according to subType, and then posts
 * "update_friend_list" and "contact" on the session component. subType 1 and 2 stamp the matching
 * contact with the server time and the pushed user id, and 2 also writes the phone number into
 * user_info. subType 3 resets the contact's user id to 0, blanks the phone number in user_info and
 * passes the user id to the friend-notification DAO's d method. Any other subType skips the table
 * changes but still stores the notification and posts both events.
 */
package cn.talnerex.moment.core.push.handler;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.core.database.dao.UserInfoDao;
import cn.talnerex.moment.core.database.dao.UserInfoDao$Properties;
import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.core.net.ResponseHandler;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.model.ContactNotification;
import cn.talnerex.moment.model.FriendNotification;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

import com.a.a.c.a_2;

public class ContactUpdateHandler extends ResponseHandler<ContactNotification> {

    @Override
    protected a_2<Request<ContactNotification>> getTypeToken() {
        return new ContactUpdateCallback(this);
    }

    @Override
    protected void onSuccess(Request<ContactNotification> request) {
        ContactNotification contact = request.getData();
        // A null payload or an empty phone number drops the whole push, so nothing is stored and
        // no event is posted, because the contact lookup below keys on the phone number.
        if (contact != null && !StringUtils.isEmpty(contact.getPhoneNumber())) {

            FriendNotification notification = FriendNotification.fromContact(contact);

            DatabaseComponent component = SessionManager.getCore().settings();

            component.getFriendNotificationDao().c(notification);

            ContactDao contactDao = component.getContactDao();
            // c stays null when no local contact has this number. The contact-row updates below
            // are then skipped, but the user_info updates for subType 2 and 3 still run.
            Contact c = contactDao.findByPhoneNumber(contact.getPhoneNumber());

            int subType = contact.getSubType();

            // The contact row is stamped for both 1 and 2; only 2 goes on to copy the phone number
            // into user_info.
            if (subType == 1 || subType == 2) {
                // 更新手机通讯录
                if (null != c) {
                    c.setTimeStamp(TimeUtils.getServerTime());
                    c.setUserId(contact.getUserId());
                    contactDao.c(c);
                }

                // 新增手机通讯录
                if (subType == 2) {
                    ContentValues values = new ContentValues();
                    values.put(UserInfoDao$Properties.phoneNumber.e, contact.getPhoneNumber());
                    SQLiteDatabase db = SessionManager.getCore().settings().getUserInfoDao().n();
                    // Raw SQL update of user_info keyed by the pushed user id, using the column
                    // name taken from the DAO properties. If no row has that id, nothing changes.
                    db.update("user_info", values, "user_id=?", new String[]{"" + contact.getUserId()});
                }
            }

            // 删除手机通讯录
            if (subType == 3) {
                // 更新手机通讯录
                if (null != c) {
                    // Setting the user id to 0 unlinks the contact from the user while keeping the
                    // contact row itself.
                    c.setUserId(0);
                    c.setTimeStamp(TimeUtils.getServerTime());
                    contactDao.c(c);
                }

                // 更新 user_info 中 phone_number
                ContentValues values = new ContentValues();
                values.put(UserInfoDao$Properties.phoneNumber.e, "");
                SQLiteDatabase db = SessionManager.getCore().settings().getUserInfoDao().n();
                // Clears the phone number column for this user, mirroring the subType 2 write
                // above.
                db.update("user_info", values, "user_id=?", new String[]{"" + contact.getUserId()});


                component.getFriendNotificationDao().d(Long.valueOf(contact.getUserId()));

            }

            // 更新 好友列表
            MomentApplication.getComponent().session()
                    .post("update_friend_list");

            MomentApplication.getComponent().session()
                    .post("contact");
        }
    }
}
