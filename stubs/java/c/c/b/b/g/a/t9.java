package c.c.b.b.g.a;

/** Plain stand-in for the ads service's mediation adapter creator. */
public class t9 {
}
