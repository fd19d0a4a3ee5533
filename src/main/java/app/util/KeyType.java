package app.util;

/** The kind part of an IndexedKey (its users only compare it, so it has no members). */
public class KeyType {
}
