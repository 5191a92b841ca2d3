package c.c.b.b.g.a;

import c.c.b.b.a.q.j;

/** Plain stand-in for the ads service's wrapper of a native ad listener. */
public class v3 {

    public final j.a_2 a;

    public v3(j.a_2 a) {
        this.a = a;
    }
}
