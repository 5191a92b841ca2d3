package c.c.b.b.a;

import java.util.List;

/** Plain stand-in for the ads service's request configuration (not rebuilt): nothing reads it. */
public class l {

    public l(int childDirected, int underAge, String maxRating, List<String> testDevices, Object options) {
    }
}
