/*
 * Holds one friend search hit and works out which field the search constraint matched and how to
 * show it. createMatcher turns the constraint into a literal pattern. matchType tries the show
 * name, then the custom account, then the phone number. getHighlightedShowName uses the same order
 * to colour the first match in whichever text matched. setConstraint must be called before either,
 * because a null constraint fails inside createMatcher.
 */
package cn.talnerex.moment.activity.account;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FriendSearchInfo {
    private int userId;
    private String searchedKey;
    private String showName;
    private String constraint;
    private String customAccount;
    private String phoneNumber;

    /**
     * The codes are 1 for show name, 3 for custom account, 2 for phone and 4 for none, checked in
     * that order. Example: constraint "138", name "Tom", account null and phone "13800" give 2. An
     * empty constraint matches any text, including a null field read as "", so it always gives 1.
     */
    public int matchType() {
        boolean match = createMatcher(getShowName()).find();
        if (match) {
            return 1;
        } else if (createMatcher(getCustomAccount()).find()) {
            return 3;
        } else if (createMatcher(getPhoneNumber()).find()) {
            return 2;
        }
        return 4;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSearchedKey(String searchedKey) {
        this.searchedKey = searchedKey;
    }

    // Escapes regex metacharacters so the constraint is matched literally.
    private Matcher createMatcher(String input) {
        // The backslash is escaped first; if it came later, it would double the backslashes added
        // for the other characters. Example: "a.b" becomes a\.b, which matches only a literal dot.
        String regex = constraint.replace("\\", "\\\\")
                .replace("*", "\\*")
                .replace("+", "\\+")
                .replace("$", "\\$")
                .replace("^", "\\^")
                .replace("|", "\\|")
                .replace("?", "\\?")
                .replace("(", "\\(")
                .replace(")", "\\)")
                .replace("{", "\\{")
                .replace("}", "\\}")
                .replace("[", "\\[")
                .replace("]", "\\]")
                .replace(".", "\\.");
        Pattern p = Pattern.compile(regex);
        return p.matcher(input == null ? "" : input); // account and phone may be null (FriendsDao.searchFriends)
    }

    /**
     * Returns the show name highlighted if it matched. Otherwise, following matchType, it returns
     * the phone number or custom account text itself, highlighted. If nothing matched, it returns
     * the plain show name.
     */
    public CharSequence getHighlightedShowName() {
        String text = getShowName();
        Matcher matcher = createMatcher(text);
        boolean matchText = matcher.find();

        if (matchText) {
            return highlightMatch(matcher, text);
        }

        matcher = null;
        String input = null;
        int matchType = matchType();
        if (matchType == 2) {
            input = getPhoneNumber();
            matcher = createMatcher(input);
            matchText = matcher.find();

        } else if (matchType == 3) {
            input = getCustomAccount();
            matcher = createMatcher(customAccount);
            matchText = matcher.find();
        }

        if (matchText) {
            return highlightMatch(matcher, input);
        }
        return getShowName();
    }

    /**
     * Colours the range of the matcher's last find; SPAN_INCLUSIVE_INCLUSIVE lets text inserted at
     * either edge join the span. Example: "Tom Lee" with constraint "Lee" colours characters 4 up
     * to 7.
     */
    private SpannableStringBuilder highlightMatch(Matcher matcher, String text) {
        int start = matcher.start();
        int end = matcher.end();
        SpannableStringBuilder spanB = new SpannableStringBuilder(text);

        spanB.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.max_complex_dark)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanB;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setConstraint(String constraint) {
        this.constraint = constraint;
    }

    public String getCustomAccount() {
        return customAccount;
    }

    public void setCustomAccount(String customAccount) {
        this.customAccount = customAccount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "FriendSearchInfo{" +
                "userId=" + userId +
                ", searchedKey='" + searchedKey + '\'' +
                ", showName='" + showName + '\'' +
                ", constraint='" + constraint + '\'' +
                ", customAccount='" + customAccount + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
