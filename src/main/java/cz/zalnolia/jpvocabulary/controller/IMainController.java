/*
 * A generic controller contract that exposes an instance of type T, its words and configuration,
 * and update hooks keyed by id.
 */
package cz.zalnolia.jpvocabulary.controller;

import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.List;

public interface IMainController<T> {

    public T getInstance();

    public List<Word> getWords();

    public Config getConfig();

    public void updateVocabulary(int id);

    public void updateWord(int id);

    public void updateConfig();

}
