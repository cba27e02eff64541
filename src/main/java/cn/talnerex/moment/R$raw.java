/*
 * Holds int ids for six raw resources; Resources.openRawResource takes any of them and returns
 * that resource's bytes as a stream.
 */
package cn.talnerex.moment;

public final class R$raw {
    public static final int beep=0x7f070000;
    public static final int countryrules=0x7f070001;
    public static final int haarcascade_frontalface_alt2=0x7f070002;
    public static final int haarcascade_mcs_lefteye=0x7f070003;
    public static final int haarcascade_mcs_mouth=0x7f070004;
    public static final int haarcascade_mcs_righteye=0x7f070005;
}
