/*
 * Holds a remark and a friend id so that, when a(...) is called with a Boolean, all three are
 * passed to FriendRepository.saveRemarkLocally.
 */
package cn.talnerex.moment.util;

final class BooleanAction implements f.c.b_2 {

    private final String remark;
    private final int friendId;
    
    private BooleanAction(String remark, int friendId) {
        this.remark = remark;
        this.friendId = friendId;
    }
    
    public static f.c.b_2 create(String remark, int friendId) {
        return new BooleanAction(remark, friendId);
    }
    
    @Override
    public void a(Object success) {
        FriendRepository.saveRemarkLocally(remark, friendId, (Boolean)success);
    }
}
