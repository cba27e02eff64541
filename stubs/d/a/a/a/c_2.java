// Stand-in: the shortened name d.a.a.a.c_2 for net.sourceforge.pinyin4j.format.HanyuPinyinToneType
// (com.belerweb:pinyin4j 2.5.1); its field b is the library's own WITHOUT_TONE constant.
package d.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public final class c_2 {
    public static final HanyuPinyinToneType b = HanyuPinyinToneType.WITHOUT_TONE;

    private c_2() {
    }
}
