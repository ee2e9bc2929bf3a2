package app.adapter;

/**
 * Has no members; nothing in this class carries behaviour.
 */
public class ProductSelectTag {
}
