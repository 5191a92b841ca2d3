package c.c.b.b.a;

import java.util.HashSet;
import java.util.Set;

/** Plain stand-in for the ads service's request (not rebuilt): field {@code a} holds its test devices. */
public class d_2 {

    public final Set<String> a;

    d_2(Set<String> a) {
        this.a = a;
    }

    public static class a_2 {

        private final Set<String> testDevices = new HashSet<>();

        public a_2 a(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public d_2 a() {
            return new d_2(testDevices);
        }
    }
}
