/*
 * Saves, updates and deletes Config records through the Hibernate helpers in AbstractHSQLDB, and
 * looks a record up by its text key. getAll and getById(int) are not supported and throw
 * UnsupportedOperationException.
 */
package cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb;

import cz.zalnolia.jpvocabulary.model.dao.IConfigDao;
import cz.zalnolia.jpvocabulary.model.domain.Config;

import java.util.List;

import org.apache.log4j.LogMF;
import org.apache.log4j.Logger;

public class ConfigDaoImpl extends AbstractHSQLDB<Config> implements IConfigDao {

    private final static Logger LOG = Logger.getLogger(ConfigDaoImpl.class);

    @Override
    public Config getConfig(final String key) {
        // apostrofy v klici se zdvojuji, aby nemohly ukoncit HQL retezec
        String safeKey = key == null ? null : key.replace("'", "''");
        // The key is quoted into the HQL text; a null key becomes the literal string 'null'.
        List list = executeHQLQuery("from " + Config.class.getName() + " where key = '" + safeKey + "'");
        Config config = null;
        // a failed query was logged by executeHQLQuery
        if (list == null) {
            return config;
        }
        try {
            // Only the first matching row is used; an empty result throws
            // IndexOutOfBoundsException, which is caught and logged at warn, leaving null.
            config = (Config)list.get(0);
        } catch (IndexOutOfBoundsException e) {
            LogMF.warn(LOG, "getConfig: Spatne uvedene ID: {0} - nebyl nalezen zadny dany zaznam tridy {1}!", key, Config.class.getName());
        }
        return config;
    }

    @Override
    public boolean remove(final Config object) {
        return deleteObject(object);
    }

    @Override
    public int add(final Config object) {
        int id = saveObject(object);
        // The logged id is -1 when saving failed.
        LogMF.info(LOG, "ID vlozeneho slovniku Vocabulary je: {0}", id);
        return id;
    }

    @Override
    public boolean update(final Config object) {
        return updateObject(object);
    }

    @Override
    public List<Config> getAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Config getById(final int id) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
