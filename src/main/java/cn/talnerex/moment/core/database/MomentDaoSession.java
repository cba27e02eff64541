/*
 * Per-session view over the master's DAO configs. createDaoConfig copies a registered config,
 * gives the copy an identity scope of this session's type and records it, so that
 * clearIdentityScopes can later empty every scope this session handed out.
 */
package cn.talnerex.moment.core.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MomentDaoSession extends AbstractDaoSession {

    private final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap;

    private final List<DaoConfig> attachedDaoConfigs;

    private final IdentityScopeType identityScopeType;


    public MomentDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);
        attachedDaoConfigs = new LinkedList<>();
        this.daoConfigMap = daoConfigMap;
        this.identityScopeType = type;
    }

    @Override
    public <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        super.registerDao(entityClass, dao);
    }

    public DaoConfig createDaoConfig(Class<? extends AbstractDao<?, ?>> daoClass) {
        // Cloning leaves the master's shared config untouched, so each session gets its own scope.
        // daoClass must have been registered in MomentDaoMaster, or get returns null.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(identityScopeType);
        attachedDaoConfigs.add(config);
        return config;
    }


    public void clearIdentityScopes() {
        for (DaoConfig config : attachedDaoConfigs) {
            config.getIdentityScope().clear();
        }
    }

}
