package b.q.d;

/** Replacement for AndroidX's DefaultItemAnimator under its shrunk name: hands on to the real class. */
public class g extends androidx.recyclerview.widget.DefaultItemAnimator {
}
