package app.editor.ui;

/**
 * Mutable holder for one text value; text starts as null.
 */
public class ItemHolder {

    public String text;
}
