package cz.zalnolia.jpvocabulary.model.dao;

import cz.zalnolia.jpvocabulary.model.domain.Config;

/**
 * Adds lookup by key to the generic Config operations.
 */
public interface IConfigDao extends ISimpleDao<Config> {

    /**
     * Vraci konfiguracni zaznam na zaklade klice.
     * @param key klic konfiguracniho zazname
     * @return nalezeny zaznam nebo null
     */
    Config getConfig(String key);
}
