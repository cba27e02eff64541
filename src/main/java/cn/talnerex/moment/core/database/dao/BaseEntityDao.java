/*
 * Maps the profile columns shared by Profile subclasses between entities and SQLite, keyed by the
 * entity's int user id widened to long. bindValues writes 21 fields to statement parameters 1 to
 * 21, and readEntity reads the same fields back from cursor columns offset to offset+20, so
 * parameter n always pairs with column offset+n-1. Subclasses supply createEntity and may extend
 * both methods to append columns, calling super first so the shared positions stay fixed. The
 * one-letter overrides cast their Object arguments to E and forward to the typed methods.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.model.Profile;

public abstract class BaseEntityDao<E extends Profile> extends b.a.a.a_2<E, Long> {

    protected BaseEntityDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected boolean b() {
        return true;
    }

    // Untyped entry points of the base DAO, forwarding to the typed implementations below.
    @Override
    public Object a(Object entity) {
        return getKey((E) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return keyOf((E) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (E) entity);
    }

    @Override
    protected Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    protected Object d(Cursor cursor, int offset) {
        return readNewEntity(cursor, offset);
    }

    /**
     * Clearing first matters because the statement may be reused: a null string field skips its
     * bind, and without the clear that parameter would keep the previous entity's value instead of
     * becoming NULL. Values bound with bindLong have no null check.
     */
    protected void bindValues(SQLiteStatement stmt, E entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getAvatar());
        Gender gender = entity.getGender();
        if (gender != null) {
            // Gender is stored as its getGender() number rather than an ordinal, and readEntity
            // turns that number back with Gender.fromGender.
            stmt.bindLong(4, gender.getGender());
        }

        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(5, birth);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(7, company);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(8, duty);
        }

        String geo = entity.getGeo();
        if (geo != null) {
            stmt.bindString(9, geo);
        }
        stmt.bindLong(10, entity.getSexualPreference());

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(11, signature);
        }
        stmt.bindLong(12, entity.getLevel());
        stmt.bindLong(13, entity.getPoints());
        stmt.bindLong(14, entity.getNextPoints());
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(16, account);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(17, phoneNumber);
        }
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(18, qq);
        }
        stmt.bindLong(19, entity.getToken());
        String wechat = entity.getWeChat();
        if (wechat != null) {
            stmt.bindString(20, wechat);
        }
        stmt.bindLong(21, entity.getSearchFlag());
    }

    /**
     * Checks isNull first so a NULL key column yields null rather than a number.
     */
    protected final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null :  cursor.getLong(offset);
    }

    /**
     * Builds a fresh entity through the subclass factory and fills it with readEntity at the same
     * offset, so subclass overrides of readEntity also shape newly loaded entities.
     */
    protected final E readNewEntity(Cursor cursor, int offset) {
        E entity = createEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    protected abstract E createEntity();

    /**
     * Column offset+k holds the field bound at parameter k+1; for example name is bound at 2 and
     * read at offset+1. String columns are null-checked, while integer columns go straight through
     * getInt, gender included.
     */
    protected void readEntity(Cursor cursor, E entity, int offset) {
        entity.setUserId(cursor.getInt(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.getInt(offset +2));
        entity.setGender(Gender.fromGender(cursor.getInt(offset +3)));
        entity.setBirth(cursor.isNull(offset +4) ? null : cursor.getString(offset +4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuty(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGeo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSexualPreference(cursor.getInt(offset + 9));
        entity.setSignature(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLevel(cursor.getInt(offset + 11));
        entity.setPoints(cursor.getInt(offset + 12));
        entity.setNextPoints(cursor.getInt(offset + 13));
        entity.setEmail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAccount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPhoneNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset +16));
        entity.setQq(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setToken(cursor.getInt(offset + 18));
        entity.setWeChat(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSearchFlag(cursor.getInt(offset + 20));
    }

    /**
     * The rowId argument is ignored: the key always comes from getUserId, whatever row id the
     * insert produced.
     */
    protected final Long keyOf(E entity, long rowId) {
        return (long) entity.getUserId();
    }

    /**
     * A null entity has no key; otherwise the int user id is widened, so 42 becomes 42L.
     */
    public final Long getKey(E entity){
        return entity == null ? null : (long)entity.getUserId();
    }
}
