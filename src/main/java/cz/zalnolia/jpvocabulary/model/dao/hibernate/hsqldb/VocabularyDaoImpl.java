/*
 * Data access for Vocabulary: each method delegates to an AbstractHSQLDB helper, which opens its
 * own session and transaction per call. getById returns null when no row matches.
 */
package cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb;

import cz.zalnolia.jpvocabulary.model.dao.IVocabularyDao;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;

import java.util.List;

import org.apache.log4j.LogMF;
import org.apache.log4j.Logger;

public class VocabularyDaoImpl extends AbstractHSQLDB<Vocabulary> implements IVocabularyDao {

    private static final Logger log = Logger.getLogger(VocabularyDaoImpl.class);

    @Override
    public Vocabulary getById(final int id) {
        return (Vocabulary) getById(Vocabulary.class, id);
    }

    @Override
    public boolean remove(final Vocabulary object) {
        return deleteObject(object);
    }

    @Override
    public int add(final Vocabulary object) {
        int id = saveObject(object);
        LogMF.info(log, "ID vlozeneho slovniku Vocabulary je: {0}", id);
        return id;
    }

    @Override
    public boolean update(final Vocabulary object) {
        return updateObject(object);
    }

    @Override
    public List<Vocabulary> getAll() {
        // Active vocabularies come first, then the order is by native language, foreign language
        // and name; a failed query yields null, not an empty list.
        return executeHQLQuery("from " + Vocabulary.class.getName() + " as vocab order by "
                + " vocab.active DESC, vocab.langNative ASC, vocab.langForeign, vocab.name ASC");
    }
}
