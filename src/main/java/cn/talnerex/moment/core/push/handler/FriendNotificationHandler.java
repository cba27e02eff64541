/*
 * Handles pushed friend-request events, branching on addType. Type 1, an incoming request, stores
 * a friend notification, posts "friend_notification" and shows a new-friend alert with the
 * applicant's name. Type 3, an accepted request, passes a new FriendInfo for the applicant,
 * stamped with the server time, to the friends DAO's c method. It then refreshes that user, stores
 * the notification, posts "update_friend_list" and copies any local contact name into the remark
 * name. Every other addType, 2 included, falls to the default branch and does nothing.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.core.net.ResponseHandler;
import cn.talnerex.moment.model.FriendAddNotification;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.FriendNotification;
import cn.talnerex.moment.service.NotificationService;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

import com.a.a.c.a_2;

public class FriendNotificationHandler extends ResponseHandler<FriendAddNotification> {

    @Override
    protected a_2<Request<FriendAddNotification>> getTypeToken() {
        return new FriendNotificationCallback(this);
    }

    @Override
    protected void onSuccess(Request<FriendAddNotification> request) {
        FriendAddNotification contact = request.getData();
        // A null payload is ignored, with no database change and no event posted.
        if (contact != null) {
            int addType = contact.getAddType();
            DatabaseComponent component = SessionManager.getCore().settings();
            switch (addType) {
                case 1:
                    // 请求添加对方
                    storeFriendNotice(contact, component);
                    NotificationService.notifyNewFriend(ResourceUtils.getFormattedString(R.string.new_friend_notify, contact.getApplyName()));
                    break;
                case 3:
                    // 对方通过好友申请
                    FriendsDao f = component.getFriendsDao();
                    FriendInfo friend = new FriendInfo();
                    // applyId identifies the other user throughout this case: for the friend row,
                    // the user refresh and the contact-name lookup.
                    int applyId = contact.getApplyId();
                    friend.setUserId(applyId);
                    friend.setDatingTime(TimeUtils.getServerTime());
                    f.c(friend);

                    // 刷新用户信息
                    UserRepository.refreshUser(applyId);
                    storeFriendNotice(contact, component);

                    // 更新 好友列表
                    MomentApplication.getComponent().session()
                            .post("update_friend_list");

                    // 更新user_info 中 remark_name
                    String contactName = component.getContactDao().getContactName(applyId);
                    // The remark name is updated only when the local contact table holds a name
                    // for this user.
                    if (!StringUtils.isEmpty(contactName)) {
                        FriendRepository.updateRemarkName(applyId, contactName);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Used by both handled cases: it builds a FriendNotification from the push, hands it to the
     * DAO's c method, then posts "friend_notification" after that call.
     */
    private void storeFriendNotice(FriendAddNotification contact, DatabaseComponent component) {
        // 好友通知
        FriendNotification notification = FriendNotification.fromAddNotification(contact);
        component.getFriendNotificationDao().c(notification);
        MomentApplication.getComponent().session()
                .post("friend_notification");
    }


}
