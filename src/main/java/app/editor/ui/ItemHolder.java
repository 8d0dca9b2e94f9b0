package app.editor.ui;

/**
 * Mutable holder for one photo URL; photoUrl starts as null.
 */
public class ItemHolder {

    public String photoUrl;
}
