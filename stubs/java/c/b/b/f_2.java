package c.b.b;

/** Replacement for the networking library's request priority. */
public enum f_2 {
    HIGH
}
