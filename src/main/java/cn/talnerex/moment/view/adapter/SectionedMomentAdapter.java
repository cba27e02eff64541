/*
 * Binds friend rows for a list with sticky section headers, each row showing the friend's remark
 * label and avatar. A tap goes through SectionedMomentClickListener to onItemClick and then to the
 * ItemClickListener, if one is set. Rows are grouped by getHeaderId, which takes the first
 * character of the friend's search key or, when that is empty, of the pinyin initials of the
 * remark label. getHeaderView turns that id back into the header letter, showing "#" for ids 0 and
 * 127.
 */
package cn.talnerex.moment.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.util.PinyinUtils;
import cn.talnerex.moment.util.StringUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SectionedMomentAdapter extends SimpleListAdapter<FriendInfo> implements StickyListHeadersAdapter  {
    private Activity activity;


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; while it is null, onItemClick drops row taps.
     */
    ItemClickListener listener;

    public SectionedMomentAdapter(Activity activity) {
        super(activity, R.layout.item_friend);
        this.activity = activity;
    }



    @Override
    protected void bindViewHolder(SparseArrayViewHolder holder, int position, FriendInfo item) {
        ((TextView)holder.findView(R.id.name)).setText(item.getRemarkLabel());
        ImageView avatar = (ImageView) holder.findView(R.id.avatar);
        Avatar.load(activity, item.getUserId(), avatar);

        View convertView = holder.getConvertView();
        // A new listener on every bind captures this position and item, so a recycled convertView
        // reports the row it currently shows rather than an earlier one.
        convertView.setOnClickListener(SectionedMomentClickListener.create(this, position, item));
    }
    /**
     * Reorders the arguments into the ItemClickListener's (view, position, friend) order.
     */
    void onItemClick(int position, FriendInfo moment, View convertView) {
        if (listener != null) {
            listener.onItemClick(convertView, position, moment);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder;
        // Only newly inflated headers look up R.id.section_header; reused ones take their
        // SectionViewHolder back from the tag.
        if (convertView == null) {
            holder = new SectionViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_friend, parent, false);
            holder.headerText = (TextView) convertView.findViewById(R.id.section_header);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }
        long headerId = getHeaderId(position);
        // 0 is what getHeaderId returns when the search key and the remark label are both empty.
        if (headerId == 0 || headerId == 127) {
            holder.headerText.setText("#");
        } else {
            //set header text as first char in name
            char headerChar = (char)(int)headerId;
            holder.headerText.setText(String.valueOf(headerChar));
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        //return the first character of the search key (or of the name's pinyin) as the header ID

        FriendInfo item=getItem(position);
        String searchKey =item.getSearchKey();
        // A non-empty search key wins over the label; for example, key "lin" gives header id 108
        // ('l') whatever the remark label says.
        if(StringUtils.isNullOrEmpty(searchKey)) {
            String name = item.getRemarkLabel();
            if (StringUtils.isNullOrEmpty(name)) {
                return 0;
            }
            searchKey = PinyinUtils.getPinyinInitials(name);
        }
        char header = searchKey.charAt(0);
        return header;
    }
}
