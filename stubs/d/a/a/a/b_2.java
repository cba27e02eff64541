// Stand-in: the shortened name d.a.a.a.b_2 for net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
// (com.belerweb:pinyin4j 2.5.1), which is final; it holds one, and a(..) is setCaseType/setToneType.
package d.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public final class b_2 {
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public void a(HanyuPinyinCaseType caseType) {
        format.setCaseType(caseType);
    }

    public void a(HanyuPinyinToneType toneType) {
        format.setToneType(toneType);
    }

    /** The library's format object, for d.a.a.e_2. */
    public HanyuPinyinOutputFormat format() {
        return format;
    }
}
