/*
 * Represents one row of the message list, with the user, the latest text, the time, an unread
 * count and a checked flag, plus two display strings prepared ahead of time. Rows are equal when
 * their userId matches, so a HashSet keeps at most one row per user. highlightKeyword builds a
 * colored copy of a text for search results and stores it in highlightText.
 */
package cn.talnerex.moment.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageItem {
	private int userId;
	private String userName;
	private String contentText;
	private long timestamp;
	private int messageType;
	private int state;
	private int unreadCount;
    private boolean checked;
	// 时间格式化后的显示字符串
	private CharSequence dateText;
	// 关键字高亮显示
	private CharSequence highlightText;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public CharSequence getDateText() {
		return dateText;
	}

	public void setDateText(CharSequence dateText) {
		this.dateText = dateText;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MessageItem that = (MessageItem) o;

		if (userId != that.userId) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return userId;
	}

	public CharSequence getHighlightText() {
		return highlightText;
	}

	/**
	 * 对content中第一个keyword关键字着色高亮
	 * @param content 内容
	 * @param keyword 关键字
	 */
	public void highlightKeyword(String content, String keyword) {
		// Null content or a null keyword leaves highlightText as it was, including any earlier
		// highlight.
		if (content != null && keyword != null) {
			// The backslash is escaped first, so the backslashes added by the later replaces are
			// not doubled. The result then matches the keyword literally: "a.b" becomes a\.b and
			// matches "a.b" but not "axb".
			keyword = keyword.replace("\\", "\\\\").replace("*", "\\*")
					.replace("+", "\\+").replace("$","\\$")
					.replace("^", "\\^").replace("|", "\\|")
					.replace("?", "\\?").replace("(", "\\(")
					.replace(")", "\\)").replace("{", "\\{")
					.replace("}", "\\}").replace("[", "\\[")
					.replace("]", "\\]").replace(".", "\\.");
			Pattern p = Pattern.compile(keyword);
			Matcher m = p.matcher(content);
			// Only the first match is colored, and matching is case-sensitive; when nothing
			// matches, highlightText is not reset.
			if (m.find()) {
				int start = m.start();
				int end = m.end();
				SpannableStringBuilder builder = new SpannableStringBuilder(content);
				// The span covers start up to end of the copy and uses the theme_color resource;
				// content itself is unchanged.
				builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.theme_color)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				highlightText = builder;
			}
		}
	}

	@Override
	public String toString() {
		return "MessageItem{" +
				"userId=" + userId +
				", userName='" + userName + '\'' +
				", contentText='" + contentText + '\'' +
				", timestamp=" + timestamp +
				", dateText=" + dateText +
				", state=" + state +
				", highlightText=" + highlightText +
				", unreadCount=" + unreadCount +
				'}';
	}
}
