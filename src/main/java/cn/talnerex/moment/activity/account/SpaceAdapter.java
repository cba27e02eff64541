/*
 * Adapter for the space grid: position 0 is the profile header and each later position p shows
 * items[p - 1], where the shared SpaceActivity.sectionHelper, kept only as the last element, marks
 * a load-more slot. b(int) picks a view type, b(ViewGroup, int) inflates the matching holder, and
 * a(ey, int) fills header or item holders.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.dz;
import android.support.v7.widget.ey;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.blog.BlogDetailActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.load.MJpegLoader;
import cn.talnerex.moment.core.load.ScaledBlurTransformation;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;
import cn.talnerex.moment.model.MJpegImageAttachment;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class SpaceAdapter extends dz<ey> {
    /**
     * View types: 1 header, 2 item; typeDefault (1) is the base for the derived types 3, for the
     * marker, and 4, for an empty list.
     */
    SpaceAdapter(SpaceActivity activity) {
        this.activity = activity;
        this.typeHeader = 1;
        this.typeItem = 2;
        this.items = new ArrayList<>();
        typeDefault = 1;
    }

    void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    List<DynamicInfo> getItems() {
        return items;
    }

    /**
     * Null or empty input returns before the list is touched, so any existing marker stays in
     * place.
     */
    public void appendItems(List<DynamicInfo> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int lastIndex = this.items.size();
        // Drops a trailing marker first so it stays single and last; e.g. [a, b, marker] + [c]
        // becomes [a, b, c, marker], or [a, b, c] once the cursor reports its end.
        if (lastIndex > 0 && this.items.get(lastIndex - 1) == SpaceActivity.sectionHelper) {
            int end = lastIndex - 1;
            this.items.remove(end);
        }
        this.items.addAll(items);
        if (!DynamicList.isEndFlag(this.activity.cursor)) {
            this.items.add(SpaceActivity.sectionHelper);
        }
    }

    /**
     * Replaces the whole list, treating null as empty; with null input and a cursor not at its
     * end, only the marker remains, so a() returns 2 and position 1 takes type 3.
     */
    public void setItems(List<DynamicInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (!DynamicList.isEndFlag(this.activity.cursor)) {
            this.items.add(SpaceActivity.sectionHelper);
        }
    }

    UserInfo getUser() {
        return user;
    }

    void setUser(UserInfo user) {
        this.user = user;
        this.c(0);
    }

    /**
     * Type 4 gets common_footer and the remaining type 3 falls to space_no_more; only item holders
     * get a click listener, set on holder.a.
     */
    @Override
    public ey b(ViewGroup parent, int viewType) {
        if (viewType == typeHeader) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_header, parent, false);
            return new SpaceActivity$HeaderHolder(activity, headerView);
        } else if (viewType == typeDefault + 3) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_footer, parent, false);
            return new FooterHolder(footerView);
        } else if (viewType == typeItem) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_item, parent, false);
            SpaceActivity$ViewHolder holder = new SpaceActivity$ViewHolder(contentView);
            holder.a.setOnClickListener(ItemClickListener.create(SpaceAdapter.this, holder));
            return holder;
        } else {
            View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_no_more, parent, false);
            return new ItemHolder(this, defaultView);
        }
    }

    /**
     * Index 0, the header, and negative values open nothing; other indexes map to items[index -
     * 1].
     */
    void onItemClick(SpaceActivity$ViewHolder holder, View view) {
        int index = holder.e();
        if (index > 0) {
            SpaceActivity acSpace = this.activity;
            BlogDetailActivity.start(acSpace, view, this.items.get(index - 1));
        }
    }

    /**
     * Only item holders carry an animation view, so only they are recycled here.
     */
    @Override
    public void a(ey holder) {
        if (holder instanceof SpaceActivity$ViewHolder) {
            SpaceActivity$ViewHolder h = (SpaceActivity$ViewHolder) holder;
            MJpegLoader.recycle(h.mMJpegImageView);
        }
    }

    /**
     * Holders of types 3 and 4 are left unbound; otherwise pos, minus the header slot, indexes the
     * list.
     */
    @Override
    public void a(ey holder, int pos) {
        int type = pos;
        if (isHeader(type)) {
            // Without a user the header stays laid out but INVISIBLE, so its space is kept.
            if (user != null) {
                holder.a.setVisibility(View.VISIBLE);
                SpaceActivity$HeaderHolder h = (SpaceActivity$HeaderHolder) holder;
                Avatar.load(activity, (int) activity.userId, h.mAvatarView);
                cn.talnerex.moment.core.UserInfo.showUser((int) activity.userId, h.mNameView);
                h.mCustomAccountView.setVisibility(View.GONE);
                // Hidden first so a holder bound earlier with an account does not keep showing it
                // when this account is empty.
                String displayName = user.getAccount();
                if (!StringUtils.isEmpty(displayName)) {
                    h.mCustomAccountView.setVisibility(View.VISIBLE);
                    h.mCustomAccountView.setText(displayName);
                }
                int age = user.getAge();
                h.mGenderView.setText(age >= 0 ? String.valueOf(age) : "");
                // Any non-null gender other than MAN selects the female icon and state; a null
                // gender falls to the male branch.
                if (user.getGender() != null && user.getGender().getGender() != Gender.MAN.getGender()) {
                    h.mGenderView.setSelected(true);
                    h.mGenderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_female, 0, 0, 0);
                } else {
                    h.mGenderView.setSelected(false);
                    h.mGenderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_male, 0, 0, 0);
                }
                h.mStarView.setText(user.getConstellation());
                h.mLevelView.setText(activity.getString(R.string.info_level, user.getLevel()));
                int current_experience = user.getPoints();
                int total_experience = user.getNextPoints();
                h.mExperienceView.setText(activity.getString(R.string.experience_desc, current_experience, total_experience));
                h.mProgressBar.setMax(user.getNextPoints());
                h.mProgressBar.setProgress(current_experience);
                // The button appears only for another user who is not yet a friend; otherwise its
                // listener is cleared too, so after onPageChanged both go away.
                boolean isCurrentUser = activity.userId == SessionManager.getDefaultInstance().getLoginUserId();
                if (!isCurrentUser && !user.isFriend()) {
                    h.mAddFriendView.setVisibility(View.VISIBLE);
                    h.mAddFriendView.setOnClickListener(AddFriendClickListener.create(this));
                } else {
                    h.mAddFriendView.setVisibility(View.GONE);
                    h.mAddFriendView.setOnClickListener(null);
                }
                h.mDateView.setText(user.getLastLoginTimeText());
                h.mPictureCountView.setText(String.valueOf(pictureCount));
                h.mChatCountView.setText(String.valueOf(chatCount));
            } else {
                holder.a.setVisibility(View.INVISIBLE);
            }
        } else if (!isHeader(type) && holder.h() != typeDefault + 2 && holder.h() != typeDefault + 3) {
            SpaceActivity$ViewHolder h = (SpaceActivity$ViewHolder) holder;
            // The first item, at position 1, reads index 0.
            DynamicInfo dynamic = items.get(type - 1);
            h.mDateView.setText(TimeUtils.formatTimestamp(dynamic.getPubDate()));
            h.mRelationView.setText(dynamic.getSrcDesc());
            h.mContentView.setText(dynamic.getContent());
            MJpegImageAttachment fileIds = dynamic.getFileIds();
            String thumbnail = FileServiceApi.getPreviewUrl(fileIds.getThumbnail());
            com.bumptech.glide.h_2.a(activity).load(thumbnail)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new ScaledBlurTransformation(activity, 20.0F)})
                    .into(h.mImageView);
            MJpegLoader.recycle(h.mMJpegImageView);
            // only load the animation while the list is idle
            if (activity.mRecyclerView.getScrollState() == 0) {
                MJpegLoader.load(activity, h.mMJpegImageView, h.mProgressBar, fileIds.getSmallVideo(), dynamic.getDirType());
            } else {
                // While the list is scrolling, only the progress bar is shown and no animation is
                // started here.
                h.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Blacklisted users get a system_exception toast and no dialog; otherwise the dialog's result
     * returns through SpaceIndexCallback to onPageChanged. The user is non-null whenever the
     * button is shown.
     */
    void onAddFriendClick(View view) {
        if (user.isBlackUser()) {
            ToastUtil.showToast(R.string.system_exception);
            return;
        }
        FriendRepository.showRemarkDialog(user.getUserId(), activity, SpaceIndexCallback.create(this));
    }

    /**
     * The result value is ignored; the user is marked a friend and c(0), with the header position,
     * is called on the activity's adapter.
     */
    final void onPageChanged(int result) {
        user.setFriend(true);
        activity.adapter.c(0);
    }

    /**
     * Never below 2: an empty list still reserves one cell; e.g. 5 items plus marker gives 7.
     */
    @Override
    public int a() {
        int count = items.size();
        if (count <= 0) {
            count = 1;
        }
        // add a header
        return count + 1;
    }

    boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Valid only for position >= 1 with a non-empty list; position 0 would read index -1.
     */
    boolean isFooter(int position) {
        return items.get(position - 1) == SpaceActivity.sectionHelper;
    }

    /**
     * The header check comes first, then the empty check, so isFooter is never asked about an
     * empty list.
     */
    @Override
    public int b(int position) {
        return isHeader(position) ? typeHeader : items.isEmpty() ? typeDefault + 3 : isFooter(position) ? typeDefault + 2 : typeItem;
    }

    private final SpaceActivity activity;
    private final int typeHeader;
    private final int typeItem;
    private final int typeDefault;
    /**
     * These counters reach the screen only when the header is next bound; the setters trigger
     * nothing.
     */
    private int pictureCount;
    private int chatCount;
    private List<DynamicInfo> items;
    private UserInfo user;
}
