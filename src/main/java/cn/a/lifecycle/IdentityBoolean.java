package cn.a.lifecycle;

final class IdentityBoolean implements f.c.f_2<Boolean, Boolean> {
    @Override
    public Boolean a(Boolean o) {
        // Returns its input unchanged, null included.
        return o;
    }
}
