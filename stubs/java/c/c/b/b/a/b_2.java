package c.c.b.b.a;

/** Plain stand-in for the ads service's listener: {@code d} tells that the ad loaded. */
public interface b_2 {

    void d();
}
