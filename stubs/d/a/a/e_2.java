// Stand-in: the shortened name d.a.a.e_2 for net.sourceforge.pinyin4j.PinyinHelper (com.belerweb:pinyin4j
// 2.5.1); a(..) hands on to toHanYuPinyinString(..).
package d.a.a;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class e_2 {
    private e_2() {
    }

    public static String a(String str, d.a.a.a.b_2 outputFormat, String separate, boolean retain)
            throws BadHanyuPinyinOutputFormatCombination {
        return PinyinHelper.toHanYuPinyinString(str, outputFormat.format(), separate, retain);
    }
}
