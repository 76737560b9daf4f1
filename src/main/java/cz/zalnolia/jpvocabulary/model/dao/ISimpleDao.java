package cz.zalnolia.jpvocabulary.model.dao;

import java.util.List;

/**
 * This is a generic CRUD contract where failure is signalled by the return value: false from
 * remove and update, -1 from add.
 */
public interface ISimpleDao<T> {


    /**
     * Metoda vrati zaznam dle jeho ID
     * @param id ID zaznamu
     * @return nalezeny zaznam
     */
    T getById(int id);

    /**
     * Smaze/odstrani zaznam z databaze
     * @param object objekt, ktery smazat
     * @return true jestliže odstranění proběhlo úspěšne
     */
    boolean remove(T object);

    /**
     * Pridani noveho zaznamu do databaze
     * @param object novy zaznam k vlozeni
     * @return ID add objektu - zda-li nebyl vložen, tak tam bude hodnota -1
     */
    int add(T object);

    /**
     * Aktualizace existujiciho zaznamu v databazi.
     * @param object zaznam, který aktualizovat
     * @return true jestliže aktualizace proběhla úspěšne
     */
    boolean update(T object);

    /**
     * Vraci kolekci vsech objektu pozadovaneho tago
     * @return kolekce vsech objektu dane entity
     */
    List<T> getAll();
}
