package cz.zalnolia.jpvocabulary.model.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Entita pro slovnik: pojmenovana sada slov s jazyky, popisem a obtiznosti.
 */
public class Vocabulary {

    /** Identifikacni cislo slovniku. */
    private Integer id;

    /** Nazev slovniku. */
    private String name;

    /** Cizi jazyk slovniku. */
    private String langForeign;

    /** Rodny jazyk slovniku. */
    private String langNative;

    /** Popis slovniku. */
    private String description;

    /** Obtiznost: EASY, MEDIUM, HARD nebo prazdny retezec (nenastaveno). */
    private String difficulty = "";

    /** Slova aktivnich slovniku se zobrazuji v testu. */
    private Boolean active = true;

    /** Slova slovniku. */
    private List<Word> words = new ArrayList<Word>();

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLangForeign() {
        return langForeign;
    }

    public void setLangForeign(String langForeign) {
        this.langForeign = langForeign;
    }

    public String getLangNative() {
        return langNative;
    }

    public void setLangNative(String langNative) {
        this.langNative = langNative;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public List<Word> getWords() {
        return words;
    }
}
