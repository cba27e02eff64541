package cn.talnerex.moment.util;

import cn.talnerex.moment.R;

public final class ConstellationUtils {

    private static final int[] ICON_RES_IDS = {R.string.aquarius, R.string.pisces, R.string.aries, R.string.taurus, R.string.gemini, R.string.cancer,
            R.string.leo, R.string.virgo, R.string.libra, R.string.scorpio, R.string.Sagittarius, R.string.capricorn};
    /**
     * One cutoff day per month, January first.
     */
    private static final int[] CUTOFF_DAYS = new int[]{22, 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22};
    
    /**
     * month must be 1-12 because it indexes CUTOFF_DAYS. A date before the cutoff day belongs to
     * the previous month's sign, so early January gives Capricorn.
     */
    public static String getConstellationName(int month, int day) {
        if (day < CUTOFF_DAYS[month - 1]) {
            month -= 1;
        }
        month = (month + ICON_RES_IDS.length - 1) % ICON_RES_IDS.length;
        return ResourceUtils.getString(ICON_RES_IDS[month]);
    }
}
