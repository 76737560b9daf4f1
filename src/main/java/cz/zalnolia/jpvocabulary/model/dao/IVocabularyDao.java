/*
 * Data access for Vocabulary, adding nothing to the generic CRUD contract.
 */
package cz.zalnolia.jpvocabulary.model.dao;

import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;

public interface IVocabularyDao extends ISimpleDao<Vocabulary> {

}
