package c.c.b.b.a;

/** Plain stand-in for the ads service's banner size; {@code m} is the smart banner. */
public class e_2 {

    public static final e_2 m = new e_2();
}
