/*
 * Shows contacts in a list with sticky headers, from the conversation_item layout. Contacts with a
 * positive user id are grouped under a friends header and all others under an invite header. Each
 * row shows name, avatar and phone number, plus an action button whose label and effect depend on
 * the contact's registered and friend status. Row and action clicks go to the
 * ConversationItemListener when one is set.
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
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SmsUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ConversationAdapter extends SimpleListAdapter<Contact> implements StickyListHeadersAdapter {

    private Activity activity;

    /**
     * May stay null; both click paths check for null before calling it.
     */
    ConversationItemListener itemListener;

    public void setItemListener(ConversationItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ConversationAdapter(Activity context) {
        super(context, R.layout.conversation_item);
        this.activity = context;
    }

    @Override
    protected void bindViewHolder(SparseArrayViewHolder holder, final int pos, final Contact value) {
        holder.setText2(R.id.name, value.getName());
        ImageView imgView = (ImageView) holder.findView(R.id.avatar);
        Avatar.load(activity, value.getUserId(), imgView);
        holder.setText2(R.id.phone_number_view, value.getPhoneNumber());
        // Every bind first sets the unregistered state (invite text, enabled, SMS on click), so a
        // row view reused from another contact keeps no old label, disabled state or listener.
        TextView actionView = (TextView) holder.findView(R.id.text1);
        actionView.setText(R.string.create_chat);
        actionView.setEnabled(true);
        actionView.setOnClickListener(v -> sendReminder(value, v));
        // The whole row reports the position and contact captured at bind time.
        holder.getConvertView().setOnClickListener(v -> onItemClick(pos, value, v));
        // Three outcomes: an unregistered contact keeps the SMS invite; a registered friend gets a
        // disabled already-friends label with no listener; a registered non-friend gets
        // add-as-friend, routed to onActionClick.
        if (value.isRegistered()) {
            if (value.isFriend()) {
                actionView.setText(R.string.already_friends);
                actionView.setEnabled(false);
                actionView.setOnClickListener(null);
            } else {
                actionView.setText(R.string.add_as_friend);
                actionView.setOnClickListener(v -> onActionClick(value, v));
            }
        }
    }

    /**
     * Fills the invite SMS template with the logged-in user's id and sends it to the contact's
     * phone number.
     */
    static void sendReminder(final Contact value, View v) {
        SmsUtils.sendSms(ResourceUtils
                        .getFormattedString(R.string.sms_template_invite,
                                SessionManager.getDefaultInstance().getLoginUserId()),
                value.getPhoneNumber());
    }


    private void onItemClick(int pos, Contact contact, View view) {
        if (itemListener != null) {
            itemListener.onItemClick(view, pos, contact);
        }
    }

    void onActionClick(Contact contact, View view) {
        if (itemListener != null) {
            itemListener.onActionClick(contact);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TitleHolder holder;
        if (convertView == null) {
            // The header's TextView is found once and kept in the view's tag, so a reused header
            // view skips findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_list_item, parent, false);
            holder = new TitleHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (TitleHolder) convertView.getTag();
        }
        long headerId = getHeaderId(position);
        // Header id 1 gives the friends title; any other id gives the invite title.
        if (headerId == 1) {
            holder.titleView.setText(R.string.friends);
        } else {
            holder.titleView.setText(R.string.invite_friends_continuously);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Example: a user id of 42 gives header 1 and a user id of 0 gives header 2. getItem is
        // null past the last contact, so this requires a contact position.
        return getItem(position).getUserId() > 0 ? 1 : 2;
    }
}
