package cz.zalnolia.jpvocabulary.model.domain;

/**
 * Entita pro jedno ulozene nastaveni aplikace (klic a hodnota).
 */
public class Config {

    /** Identifikacni cislo zaznamu. */
    private Integer id;

    /** Klic nastaveni. */
    private String key;

    /** Hodnota nastaveni. */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
