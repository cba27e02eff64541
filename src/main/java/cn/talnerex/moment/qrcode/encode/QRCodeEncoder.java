/*
 * Turns a stored string into a Bitmap: encode adds a character-set hint when needed, passes the
 * content, the a_2 value, size for both dimensions and the hints to k.a, then paints the returned
 * b_2 matrix. Null content or an IllegalArgumentException gives null.
 */
package cn.talnerex.moment.qrcode.encode;

import android.graphics.Bitmap;

import com.a.c.a_2;
import com.a.c.c.b_2;
import com.a.c.g_2;
import com.a.c.k;
import com.a.c.v;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码编码，将数据源转换为bitmap
 *
 */
public class QRCodeEncoder {

  /** 二维码编码配置 */
  private final Map<g_2,Object> hints;

  /** 编码格式 */
  private a_2 writer;

  /** 二维码携带信息 */
  private String content;

  /** 生成的二维码图片尺寸*/
  private final int size;

  public QRCodeEncoder(String content,a_2 writer,int size) {
    hints = new EnumMap<g_2, Object>(g_2.class);
    this.writer = writer;
    this.content = content;
    this.size = size;
  }


  public final Bitmap encode() throws v {
    String contents = content;
    if (contents == null) {
      return null;
    }

    // The charset hint is stored in hints, so later encode calls reuse it instead of recomputing
    // it.
    if (!hints.containsKey(g_2.CHARACTER_SET)) {
      String encoding = guessAppropriateEncoding(contents);
      if (encoding != null) {
        hints.put(g_2.CHARACTER_SET, encoding);
      }
    }

    b_2 result;
    try {
      result = new k().a(contents, writer, size, size, hints);
    } catch (IllegalArgumentException iae) {
      return null;
    }

    Bitmap bitmap = toBitmap(result);
    return bitmap;
  }

  protected Bitmap toBitmap(b_2 matrix) {
    int width = matrix.f();
    int height = matrix.g();
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        // Row-major fill: cell (x, y) lands at y*width+x, e.g. x=3, y=2 in a 200-wide matrix is
        // index 403; set cells become opaque black, others opaque white.
        pixels[offset + x] = matrix.a(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }



  /**
   * Returns UTF-8 only if some char is above 0xFF; all-Latin-1 input like "abc" returns null and
   * no charset hint is added.
   */
  private static String guessAppropriateEncoding(CharSequence contents) {
    for (int i = 0; i < contents.length(); i++) {
      if (contents.charAt(i) > 0xFF) {
        return "UTF-8";
      }
    }
    return null;
  }
}
