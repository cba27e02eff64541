/*
 * Turns a HasCount into a com.a.a.ae built from its count() alone and ignores all other state; use
 * the shared INSTANCE, since the constructor is private.
 */
package cn.talnerex.moment.core.message;

import java.lang.reflect.Type;

public class CountSerializer implements com.a.a.ag<HasCount> {
    public static final CountSerializer INSTANCE = new CountSerializer();

    private CountSerializer(){}

    @Override
    public com.a.a.y a(HasCount src, Type typeOfSrc, com.a.a.af context) {
        return new com.a.a.ae(src.count());
    }
}
