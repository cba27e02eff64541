// Stand-in: the shortened name d.a.a.a.a_2 for net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
// (com.belerweb:pinyin4j 2.5.1); its field a is the library's own UPPERCASE constant.
package d.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

public final class a_2 {
    public static final HanyuPinyinCaseType a = HanyuPinyinCaseType.UPPERCASE;

    private a_2() {
    }
}
