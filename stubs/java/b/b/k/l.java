package b.b.k;

/** Replacement for AndroidX's AppCompatActivity under its shrunk name: hands on to the real class. */
public class l extends androidx.appcompat.app.AppCompatActivity {
}
