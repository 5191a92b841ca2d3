package c.c.b.b.a.q;

/** Plain stand-in for the ads service's native ad, with the listener that receives it. */
public class j {

    public interface a_2 {

        void a(j nativeAd);
    }
}
