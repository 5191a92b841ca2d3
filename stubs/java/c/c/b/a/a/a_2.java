package c.c.b.a.a;

/** Plain stand-in for the native template's style. */
public class a_2 {
}
